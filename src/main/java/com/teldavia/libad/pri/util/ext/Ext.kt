/*
 * View helpers for moving a view between containers and for an unchecked generic cast.
 */
package com.teldavia.libad.pri.util.ext

import android.view.View
import android.view.ViewGroup

/**
 * Moves this view into [container]: it leaves its old parent first, and with [removeAll] the
 * container is emptied before the view is added.
 */
fun View.addTo(container: ViewGroup, removeAll: Boolean) {
    (parent as? ViewGroup)?.removeView(this)
    if (removeAll) container.removeAllViews()
    // addView throws if the view still has a parent, so the view is detached first.
    container.addView(this)
}

/**
 * Unchecked cast to [T]; a wrong type throws where the caller uses the result as [T].
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.convertTo(): T = this as T

/*
 * Callback type that CommonAdapter holders implement and forward to the caller.
 */
package com.teldavia.base.arch.list.adapter

import android.view.View

/**
 * Click on a list item: the clicked view, its item and its adapter position.
 */
interface OnItemClickListener<T> {
    fun onItemClick(view: View, t: T, position: Int)
}

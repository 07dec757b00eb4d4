/*
 * Binding adapter for loadImageResId; clearing on null or 0 means an unset id never leaves the
 * previous image showing.
 */
package com.teldavia.lib.data.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Shows a drawable resource; null or 0 clears the image.
 */
@BindingAdapter("loadImageResId")
fun loadImageResId(view: ImageView, resId: Int?) {
    if (resId == null || resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
}

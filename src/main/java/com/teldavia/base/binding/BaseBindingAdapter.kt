/*
 * Data-binding attribute adapters shared by layouts: throttled clicks, visibility with an optional
 * animation, and background or image resources. A resource id of 0 leaves the view as it is.
 */
package com.teldavia.base.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/**
 * Click listener that ignores clicks within `time` ms (500 by default) of the previous one
 * accepted on this view.
 */
@BindingAdapter(value = ["throttleClick", "throttleTime"], requireAll = false)
fun throttleClick(view: View, listener: View.OnClickListener?, time: Long?) {
    if (listener == null) {
        view.setOnClickListener(null)
        return
    }
    val interval = time ?: 500L
    // Held in this listener's closure, so each new binding starts a fresh throttle; -1 means no
    // click has been accepted yet.
    var last = -1L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With interval 500, clicks at 1000, 1300 and 1500 ms: the first runs and sets last to
        // 1000, the second is dropped because 300 < 500, and the third runs because 500 >= 500.
        if (last < 0 || now - last >= interval) {
            last = now
            listener.onClick(it)
        }
    }
}

/** throttleClick for a Kotlin function. */
@BindingAdapter(value = ["bindThrottleClick", "throttleTime"], requireAll = false)
fun bindThrottleClick(view: View, action: (() -> Unit)?, time: Long?) {
    throttleClick(view, action?.let { a -> View.OnClickListener { a() } }, time)
}

/**
 * VISIBLE when isShow; otherwise GONE, or INVISIBLE when isGone is false. The show or hide
 * animation plays when given and the visibility changes.
 */
@BindingAdapter(value = ["isShow", "isGone", "showAnim", "hideAnim"], requireAll = false)
fun isShow(view: View, isShow: Boolean, isGone: Boolean?, showAnim: Int?, hideAnim: Int?) {
    // A null isGone counts as true, so GONE is the default way to hide.
    val visibility = if (isShow) View.VISIBLE else if (isGone != false) View.GONE else View.INVISIBLE
    val anim = if (isShow) showAnim else hideAnim
    // A resource of 0, or a visibility that does not change, plays nothing, so rebinding the same
    // state does not replay the animation.
    if (anim != null && anim != 0 && view.visibility != visibility) {
        // Started before the change, so a hiding view still draws its animation while it leaves.
        view.startAnimation(AnimationUtils.loadAnimation(view.context, anim))
    }
    view.visibility = visibility
}

/** Fill colour of a QMUIRoundButton, e.g. "#1E6BF7"; null or empty keeps the current one. */
@BindingAdapter("bindQMUIDrawableBgColor")
fun bindQMUIDrawableBgColor(view: QMUIRoundButton, color: String?) {
    if (color.isNullOrEmpty()) return
    (view.background as? QMUIRoundButtonDrawable)?.setBgData(ColorStateList.valueOf(Color.parseColor(color)))
}

@BindingAdapter("bindBackgroundDrawable")
fun bindBackgroundDrawableToView(view: View, resId: Int) {
    if (resId != 0) view.setBackgroundResource(resId)
}

@BindingAdapter("bindDrawable")
fun bindDrawableToImageView(view: ImageView, resId: Int) {
    if (resId != 0) view.setImageResource(resId)
}

/*
 * Provides data-binding adapters that start endless animations on views from layout attributes,
 * and a helper that shows a video-unlock dialog. The scale adapter loops a pulse. The rotate
 * adapter spins the view and follows its attach state. The dialog helper connects two click
 * handlers to the dialog's binding.
 */
package com.teldavia.wifiup.data.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import com.teldavia.lib.module.dialog.bindDialog
import com.teldavia.wifiup.R
import com.teldavia.wifiup.databinding.DialogVideoUnlockBinding

/**
 * With requireAll false, a layout may leave out bindDuration, which then arrives here as null.
 */
@BindingAdapter(value = ["bindScale", "bindDuration"], requireAll = false)
fun bindScale(view: View, scale: Float, duration: Int?) {
    // Scales both axes from 1 to the given factor around the view's centre, with the pivot at half
    // its own width and height.
    val scaleAnimation = ScaleAnimation(
        1f,
        scale,
        1f,
        scale,
        Animation.RELATIVE_TO_SELF,
        .5f,
        Animation.RELATIVE_TO_SELF,
        .5f
    )
    // A null duration falls back to 200 ms. With REVERSE, one grow-and-shrink cycle then lasts 400
    // ms.
    scaleAnimation.duration = duration?.toLong() ?: 200
    scaleAnimation.repeatCount = Animation.INFINITE
    scaleAnimation.repeatMode = Animation.REVERSE
    view.startAnimation(scaleAnimation)
}


@BindingAdapter("bindRotate")
fun bindRotate(view: View, duration: Int) {
    // Turns the rotation property through a full circle. The linear interpolator and infinite
    // repeat keep the spin steady, with no easing at each lap.
    val rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
    rotate.duration = duration.toLong()
    rotate.interpolator = LinearInterpolator()
    rotate.repeatCount = ValueAnimator.INFINITE
    rotate.start()
    // The endless spin runs only while the view is on screen, so a closed screen is not kept alive.
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = rotate.start()
        override fun onViewDetachedFromWindow(v: View) = rotate.cancel()
    })
}


fun showVideoUnlock(
    activity: FragmentActivity,
    lookVideoAction: () -> Unit
) {
    bindDialog<DialogVideoUnlockBinding> {
        setLayout(R.layout.dialog_video_unlock)
        setWidthScale(1f)
        setDimAmount(0.75f)
        // Back presses and outside touches cannot close the dialog, so only the two buttons
        // dismiss it.
        setCanceledOnBackPressed(false)
        setCanceledOnTouchOutside(false)
        // The look-video click runs the caller's action before dismissing. When dialog is null,
        // the dismiss is skipped.
        setAction { binding, dialog ->
            binding.setOnClickLookVideo {
                lookVideoAction()
                dialog?.dismiss()
            }
            binding.setOnClickCloseDialog {
                dialog?.dismiss()
            }
        }
    }.show(activity)
}

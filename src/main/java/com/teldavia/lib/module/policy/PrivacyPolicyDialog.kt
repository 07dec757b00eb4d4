/*
 * Wraps a plain Dialog built from dialog_privacy_policy when the object is constructed. show sizes
 * the dialog and ties its closing to the activity's destruction.
 */
package com.teldavia.lib.module.policy

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.teldavia.lib.R

/**
 * First-launch privacy consent. It cannot be cancelled: agreeing runs [onAgree], disagreeing
 * finishes the activity so the app does not go on.
 */
class PrivacyPolicyDialog(private val activity: FragmentActivity, private val onAgree: () -> Unit) {

    /**
     * Built eagerly, so the layout is inflated on construction even if show is never called.
     */
    private val dialog = Dialog(activity, R.style.Dialog).apply {
        setContentView(R.layout.dialog_privacy_policy)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.tv_agree).setOnClickListener {
            dismiss()
            onAgree()
        }
        findViewById<View>(R.id.tv_disagree).setOnClickListener {
            dismiss()
            activity.finish()
        }
    }

    fun show() {
        // A finishing activity can no longer host the window, so nothing is shown.
        if (activity.isFinishing) return
        dialog.show()
        // The layout is set after show, once the window holds its content. For example, a 1080 px
        // screen gives 918 px width.
        dialog.window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Closes with the activity, so its window is not leaked.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
    }
}

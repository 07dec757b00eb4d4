/*
 * Reusable dialog fragment that inflates any data-binding layout and lets the caller fill in the
 * binding. A caller sets the layout, action and window options, usually through bindDialog, and
 * then calls show. onCreate and onCreateDialog apply the cancel rules, onCreateView inflates,
 * onViewCreated runs the action and flushes bindings, and onStart sizes and dims the window. Every
 * setting lives in a plain field, so all must be set before show and none survive re-creation.
 */
package com.teldavia.lib.module.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.teldavia.lib.R

/**
 * A dialog over any data-binding layout: the layout is inflated with DataBindingUtil and handed,
 * with this dialog, to the action set by [setAction].
 */
class CommonBindDialog<B : ViewDataBinding> : DialogFragment() {

    /**
     * Zero means no layout: onCreateView then closes the dialog instead of inflating.
     */
    private var layoutId = 0
    /**
     * Receives the binding and this dialog, so the action can, for example, dismiss from a click
     * it wires up.
     */
    private var action: ((binding: B, dialog: CommonBindDialog<B>?) -> Unit)? = null
    private var widthScale = 0.8f
    private var dimAmount = 0.5f
    private var canceledOnBackPressed = true
    private var canceledOnTouchOutside = true

    fun setLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setAction(action: (binding: B, dialog: CommonBindDialog<B>?) -> Unit) {
        this.action = action
    }

    /** Width as a fraction of the screen width. */
    fun setWidthScale(scale: Float) {
        widthScale = scale
    }

    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    fun setCanceledOnBackPressed(cancel: Boolean) {
        canceledOnBackPressed = cancel
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title-less style must be set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
        // Back and outside touch both need a cancelable dialog; back alone is refused by the key
        // listener below.
        isCancelable = canceledOnBackPressed || canceledOnTouchOutside
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Returns true, consuming the key, only for back while canceledOnBackPressed is false.
            // With back off and outside touch on, the dialog stays cancelable, yet back does
            // nothing.
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !canceledOnBackPressed }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A dialog restored by the system has lost its layout and action, so it just goes away.
        if (layoutId == 0) {
            dismissAllowingStateLoss()
            return null
        }
        // If inflation yields no binding, the view is null and onViewCreated is not reached.
        return DataBindingUtil.inflate<B>(inflater, layoutId, container, false)?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DataBindingUtil returns the binding created for this root in onCreateView.
        val binding = DataBindingUtil.getBinding<B>(view) ?: return
        // Lets LiveData read by the layout follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        action?.invoke(binding, this)
        // Applies what the action set at once, instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // The width is a share of the screen: 1080 px × 0.8 gives 864 px. The height wraps its
        // content.
        window.setLayout((resources.displayMetrics.widthPixels * widthScale).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setDimAmount(dimAmount)
    }

    /**
     * Uses the child fragment manager so the dialog belongs to the fragment; both overloads share
     * one tag.
     */
    fun show(fragment: Fragment) = show(fragment.childFragmentManager, TAG)

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, TAG)

    companion object {
        private const val TAG = "CommonBindDialog"
    }
}

/** Builds a [CommonBindDialog] with the settings in [block]. */
fun <B : ViewDataBinding> bindDialog(block: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().apply(block)

/**
 * Texts and button actions of base_dialog_common_confirm; callers override the two clicks.
 */
open class CommonConfirmViewModel(
    val title: String,
    val content: String,
    val negativeContent: String,
    val positiveContent: String
) {
    // Both defaults do nothing; a subclass supplies the click behavior.
    open fun onClickNegative() {}

    open fun onClickPositive() {}
}

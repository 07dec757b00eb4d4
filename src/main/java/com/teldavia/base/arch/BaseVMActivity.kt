/*
 * Sets up the screen in onCreate. It inflates the binding, makes this activity the lifecycle owner
 * of data bindings so their LiveData expressions update, then sets either the bare root or the
 * root under a top bar whose back button finishes the activity.
 */
package com.teldavia.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Activity that inflates its VB (found by reflection on the generic type) in onCreate and
 * optionally shows a QMUITopBar above it. Its coroutine scope is cancelled in onDestroy.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB

    abstract val mViewModel: VM

    /** Set only when isSupportToolbar() is true. */
    var mToolBar: QMUITopBar? = null

    open fun isSupportToolbar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent is correct here, because setContentView attaches the root afterwards.
        mViewBinding = inflateBinding(layoutInflater, null)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = this
        if (isSupportToolbar()) {
            val (layout, topBar) = wrapWithTopBar(this, mViewBinding.root) { finish() }
            mToolBar = topBar
            setContentView(layout)
        } else {
            setContentView(mViewBinding.root)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}

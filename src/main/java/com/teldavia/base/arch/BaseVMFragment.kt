/*
 * Builds the fragment's view in onCreateView from the binding, wrapped under a top bar unless
 * isSupportToolbar() is false. onViewCreated then ties data bindings to viewLifecycleOwner before
 * calling onFragmentCreated. The back button finishes the host activity, if there is one. The
 * coroutine scope lasts until onDestroy, which is longer than the view.
 */
package com.teldavia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Fragment that inflates its VB (found by reflection on the generic type) in onCreateView and
 * optionally shows a QMUITopBar above it. Its coroutine scope is cancelled in onDestroy.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(),
    CoroutineScope by MainScope() {

    lateinit var mViewBinding: VB

    abstract val mViewModel: VM

    /** Set only when isSupportToolbar() is true. */
    var mToolBar: QMUITopBar? = null

    open fun isSupportToolbar(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is used only for layout params; attachToRoot is false, because the
        // fragment manager adds the view itself.
        mViewBinding = inflateBinding(inflater, container)
        if (!isSupportToolbar()) return mViewBinding.root
        val (layout, topBar) = wrapWithTopBar(inflater.context, mViewBinding.root) { activity?.finish() }
        mToolBar = topBar
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        onFragmentCreated(view, savedInstanceState)
    }

    /** Called from onViewCreated once the binding is ready. */
    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}

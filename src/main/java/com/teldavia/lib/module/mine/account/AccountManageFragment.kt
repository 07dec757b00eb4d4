/*
 * Drives the account management screen, where the user can confirm a logoff or a logout. On
 * creation it uses light status bar mode and binds the lifecycle, the fragment (as page) and the
 * view model into the layout, then sets the toolbar title and a white background. Each of the two
 * click handlers builds a CommonBindDialog on the shared confirm layout and gives it an anonymous
 * CommonConfirmViewModel with its own text. In both dialogs, cancel closes the dialog, and confirm
 * shows a toast and then closes it.
 */
package com.teldavia.lib.module.mine.account

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.base.ktx.toast
import com.teldavia.base.util.IntentStarter
import com.teldavia.lib.R
import com.teldavia.lib.databinding.BaseDialogCommonConfirmBinding
import com.teldavia.lib.databinding.FragmentBaseAccountManageBinding
import com.teldavia.lib.module.dialog.CommonBindDialog
import com.teldavia.lib.module.dialog.CommonConfirmViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountManageFragment :
    BaseVMFragment<FragmentBaseAccountManageBinding, AccountManageViewModel>() {

    companion object {
        /**
         * Opens this fragment through IntentStarter, which is built from the given any.
         */
        fun start(any: Any) {
            IntentStarter.create(any)
                .startFragment(AccountManageFragment::class.java)
        }
    }

    override val mViewModel: AccountManageViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // Setting the lifecycle owner lets the layout's bound observable values update while this
        // fragment is active.
        mViewBinding.lifecycleOwner = this
        // Exposes this fragment to the layout as page, so the layout can reach its public click
        // methods.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mToolBar?.setTitle(getString(R.string.title_account))
        mToolBar?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    /** 注销账号 */
    fun onClickLogoff() {
        CommonBindDialog<BaseDialogCommonConfirmBinding>().apply {
            setLayout(R.layout.base_dialog_common_confirm)
            // The action receives the inflated binding and the dialog, which may be null, so every
            // dismiss uses a safe call.
            setAction { binding, confirmDialog ->
                binding.viewModel = object : CommonConfirmViewModel(
                    title = "温馨提示",
                    content = "是否确认注销账号，注销账号后所有的信息将丢失",
                    negativeContent = "取消",
                    positiveContent = "注销"
                ) {
                    override fun onClickNegative() {
                        confirmDialog?.dismiss()
                    }

                    // Confirming shows a toast and closes the dialog; nothing else happens here.
                    override fun onClickPositive() {
                        toast("注销账号~")
                        confirmDialog?.dismiss()
                    }
                }
            }
        }.show(this)
    }

    /** 退出登录 */
    fun onClickLogout() {
        CommonBindDialog<BaseDialogCommonConfirmBinding>().apply {
            setLayout(R.layout.base_dialog_common_confirm)
            setAction { binding, confirmDialog ->
                binding.viewModel = object : CommonConfirmViewModel(
                    title = "温馨提示",
                    content = "是否确认退出当前账号？",
                    negativeContent = "取消",
                    positiveContent = "退出"
                ) {
                    override fun onClickNegative() {
                        confirmDialog?.dismiss()
                    }

                    // As with logoff, confirming logout shows a toast and closes the dialog.
                    override fun onClickPositive() {
                        toast("退出登录~")
                        confirmDialog?.dismiss()
                    }
                }
            }
        }.show(this)
    }

}

/*
 * Base activity for view-binding screens with a view model: after the parent's onCreate it makes
 * the status bar translucent with dark icons, and turns off the built-in toolbar.
 */
package com.teldavia.wifiup.module.base

import android.os.Bundle

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.teldavia.base.arch.BaseVMActivity
import com.teldavia.base.arch.BaseViewModel

import androidx.viewbinding.ViewBinding

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    // 不使用自带的标题栏
    override fun isSupportToolbar() = false
}

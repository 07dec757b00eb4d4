/*
 * Base for the mine fragment, built on SeptenaryMineFragment with a SeptenaryMineViewModel: after
 * the parent's onFragmentCreated it makes the host activity's status bar translucent with dark
 * icons and disables the built-in toolbar.
 */
package com.teldavia.wifiup.module.base

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.teldavia.lib.module.mine.SeptenaryMineFragment
import com.teldavia.lib.module.mine.SeptenaryMineViewModel

abstract class MYBaseMineFragment<VB : ViewBinding, VM : SeptenaryMineViewModel> :
    SeptenaryMineFragment<VB, VM>() {
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        QMUIStatusBarHelper.translucent(this.activity)//设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this.activity)//设置状态栏黑色字体
    }

    // 不使用自带的标题栏
    override fun isSupportToolbar() = false
}

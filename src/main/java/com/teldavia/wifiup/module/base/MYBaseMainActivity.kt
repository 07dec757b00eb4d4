/*
 * Base for the main screen, built on SeptenaryMainActivity: it sets a translucent status bar with
 * dark icons after the parent's onCreate, hides the built-in toolbar, and gates actions behind an
 * interstitial ad chosen by a named switch.
 */
package com.teldavia.wifiup.module.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.lib.ad.InterstitialAdHelper
import com.teldavia.lib.data.bean.AdData
import com.teldavia.lib.data.constants.SeptenaryAdConstants
import com.teldavia.lib.module.main.SeptenaryMainActivity
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.libad.common.HQAdPlatform

/**
 * Main 基类
 */
abstract class MYBaseMainActivity<VB : ViewBinding, VM : BaseViewModel> :
    SeptenaryMainActivity<VB, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏透明
        QMUIStatusBarHelper.translucent(this)
        //设置状态栏黑色字体
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    // 不使用自带的标题栏
    override fun isSupportToolbar() = false

    /**
     * Public and lazy: created on first access, then shared by every showInterstitialAd call on
     * this activity, with the same platform and ad space each time.
     */
    val mIntersAdHelper by lazy {
        InterstitialAdHelper.newInstance(
            this, AdData().apply {
                advertPlatform = HQAdPlatform.csj.code
                advertisingSpaceId = SeptenaryAdConstants.INTERSTITIAL_AD_CODE
                id = SeptenaryAdConstants.INTERSTITIAL_AD_CODE
            }, InterstitialAdHelper.Companion.AdType.changePage)
    }

    /**
     * 加载插屏广告
     */
    protected fun showInterstitialAd(actionSwitcher: String, action: () -> Unit) {
        // With the switch on, action runs from the ad callback; with it off, at once.
        val showLocalAd = AdOptionUtils.adIsShow(actionSwitcher)
        if (showLocalAd) {
            // The action is handed to the helper as its callback, so it does not run until
            // loadAndShow invokes it.
            mIntersAdHelper.loadAndShow {
                action()

            }
        } else {
            action()
        }
    }
}

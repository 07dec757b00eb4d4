/*
 * Base fragment that makes the host activity's status bar translucent with dark icons once the
 * view is created, disables the built-in toolbar, and offers two ad gates to subclasses. The
 * interstitial gate reuses one lazily built helper per fragment, while the reward gate builds a
 * new helper on every call; in both, the caller's action runs either directly or from the ad
 * helper's callback.
 */
package com.teldavia.wifiup.module.base

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.teldavia.base.arch.BaseVMFragment
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.base.ktx.toast
import com.teldavia.lib.ad.InterstitialAdHelper
import com.teldavia.lib.ad.RewardAdHelper
import com.teldavia.lib.data.bean.AdData
import com.teldavia.lib.data.constants.SeptenaryAdConstants
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.libad.common.HQAdPlatform

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        QMUIStatusBarHelper.translucent(this.activity)//设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this.activity)//设置状态栏黑色字体
    }

    // 不使用自带的标题栏
    override fun isSupportToolbar() = false

    /**
     * Built on first use, so that first use must come while the fragment is attached, since
     * requireActivity throws otherwise; later calls reuse the same helper.
     */
    private val mIntersAdHelper by lazy {
        InterstitialAdHelper.newInstance(
            requireActivity(), AdData().apply {
                advertPlatform = HQAdPlatform.csj.code
                advertisingSpaceId = SeptenaryAdConstants.INTERSTITIAL_AD_CODE
                id = SeptenaryAdConstants.INTERSTITIAL_AD_CODE
            }, InterstitialAdHelper.Companion.AdType.changePage)
    }

    /**
     * 加载插屏广告
     */
    protected fun showInterstitialAd(actionSwitcher: String, action: () -> Unit) {
        // When the switch is off, action runs at once without an ad.
        val showLocalAd = AdOptionUtils.adIsShow(actionSwitcher)
        if (showLocalAd) {
            mIntersAdHelper.loadAndShow {
                action()

            }
        } else {
            action()
        }
    }

    /**
     * 加载激励视频广告
     */
    protected fun showRewadAd(fragmentActivity: FragmentActivity, action: () -> Unit) {
        // The cast throws ClassCastException unless the given activity is an AppCompatActivity.
        RewardAdHelper().loadRewardAd(fragmentActivity as AppCompatActivity, AdData().apply {
            id = SeptenaryAdConstants.REWARD_AD_CODE
            advertisingSpaceId = SeptenaryAdConstants.REWARD_AD_CODE
            advertPlatform = HQAdPlatform.csj.code

        }) {
            // A false result skips the action and only shows a toast asking the user to watch the
            // whole video.
            if (it)
                action()
            else
                toast("请观看完整视频，才能免费使用一次哟！~")
        }
    }
}

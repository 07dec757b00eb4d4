/*
 * Runs a second splash screen that shows a splash ad loaded ahead of time, then opens
 * MainActivity. The companion holds one shared preloaded ad. startPreloadSplashAd fills it only
 * while it is empty and the second-splash switch is on. getPreloadAd hands it to the base screen
 * and clears it, so a load must succeed before the screen asks for it or no preloaded ad is used.
 * The preload and getAdData name the same ad code and platform.
 */
package com.teldavia.wifiup.module.splash

import android.content.Intent
import android.os.Bundle

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.teldavia.base.util.IntentStarter
import com.teldavia.lib.data.bean.AdData
import com.teldavia.lib.data.constants.SeptenaryAdConstants
import com.teldavia.lib.module.splash.BaseSplashActivity
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.wifiup.R
import com.teldavia.wifiup.data.constants.AdConstants
import com.teldavia.wifiup.module.main.MainActivity

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.lib.SeptenaryLib

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SecondActivity : BaseSplashActivity() {
    companion object{
        /**
         * Shared by every instance and written from the loader callback; it stays null until a
         * load succeeds and again after getPreloadAd takes it.
         */
        var splashAdInfoWrapper: HQAdInfoWrapper? = null

        /**
         * CLEAR_TOP with SINGLE_TOP makes Android clear anything above an existing SecondActivity
         * and reuse it rather than stack a second copy.
         */
        fun start(any: Any) = IntentStarter.create(any)
            .withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .startActivity(SecondActivity::class.java)

        fun startPreloadSplashAd(activity: BaseSplashActivity){
            // Skips loading when an ad is already cached, so a repeat call never replaces one not
            // yet shown, and when the second-splash switch is off.
            if(splashAdInfoWrapper == null && AdOptionUtils.adIsShow(AdConstants.SECOND_SPLASH_AD)) {
                val splashAdLoader = LibAdApi.createSplashAdLoader(activity)
                val hqAdParam = HQAdParam()
                hqAdParam.adSpaceId = SeptenaryAdConstants.SPLASH_AD_CODE_2
                hqAdParam.id = SeptenaryAdConstants.SPLASH_AD_CODE_2
                hqAdParam.adId = SeptenaryAdConstants.SPLASH_AD_CODE_2
                hqAdParam.platform = HQAdPlatform.csj.code
                hqAdParam.splashCoverAdId = SeptenaryAdConstants.SPLASH_AD_CODE_2

                // The first lambda does nothing; only the callback object below keeps the loaded
                // ad.
                splashAdLoader.loadAd(hqAdParam, {

                }, object : IHQAdShowCallback{
                    override fun loadSuccess(ad: HQAdInfoWrapper) {
                        splashAdInfoWrapper = ad
                    }

                    // A failed load leaves the cache null, so the screen finds no preloaded ad.
                    override fun fail() {
                    }

                    override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
                        super.showSuccess(showEcpm)
                        // The upload runs on a coroutine off the caller's thread; when showEcpm is
                        // null the value sent is the text "null".
                        GlobalScope.launch {
                            SeptenaryLib.storeAdvertisingAdEcpmUpload(71, showEcpm?.ecpm.toString(), 61)
                        }
                    }

                })

            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getAdData(): AdData {
        return AdData().apply {
            this.id = SeptenaryAdConstants.SPLASH_AD_CODE_2
            this.advertisingSpaceId = SeptenaryAdConstants.SPLASH_AD_CODE_2
            this.advertPlatform = HQAdPlatform.csj.code
        }
    }

    override fun goToMainActivity() {
        // The ad's close and the countdown timer may both arrive; only the first one moves on.
        if (isFinishing) return
        MainActivity.start(this)
        finish()
    }

    /**
     * Null when the preload has not finished or did not succeed. A preloaded ad is shown once, so
     * the cache is emptied here and the next second splash preloads a fresh one.
     */
    override fun getPreloadAd(): HQAdInfoWrapper? {
        return splashAdInfoWrapper.also { splashAdInfoWrapper = null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        // 设置状态栏黑色状态字体
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun afterAgreePolicy() {
        super.afterAgreePolicy()
    }
}

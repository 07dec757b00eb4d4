/*
 * Starts the CSJ SDK with settings taken from LibAdApi and reports the outcome through the init
 * callback. The three ad utils are created on first request and cached per impl, so the
 * HQBaseAdLoader that owns this impl gets the same util each time. destroy releases the utils and
 * resets the cache.
 */
package com.teldavia.libadimpl.platform.csj

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.pri.api.IAdImpl
import com.teldavia.libadimpl.platform.csj.interstitial.CSJInterstitialAdUtil
import com.teldavia.libadimpl.platform.csj.reward.CSJRewardAdUtil
import com.teldavia.libadimpl.platform.csj.splash.CSJSplashAdUtil

/**
 * CSJ platform impl, created by reflection from AdConstant.CLASS_IMPL_CSJ. Each util is made on
 * first request and then reused; destroy() destroys them.
 */
class CSJAdImpl : IAdImpl {

    /**
     * Null until first requested, and again after destroy.
     */
    private var splashAdUtil: CSJSplashAdUtil? = null
    private var interstitialAdUtil: CSJInterstitialAdUtil? = null
    private var rewardAdUtil: CSJRewardAdUtil? = null

    override fun init(context: Context, callback: (success: Boolean) -> Unit) {
        val config = TTAdConfig.Builder()
            .appId(LibAdApi.AD_APP_ID_CSJ)
            .appName(LibAdApi.APP_NAME)
            .debug(LibAdApi.IS_DEBUG)
            .customController(object : TTCustomController() {
                // Read live from LibAdApi each time the SDK asks, so updatePrivacyConfig also
                // affects later checks.
                override fun isCanUsePhoneState() = LibAdApi.canUsePhoneState
                override fun isCanUseLocation() = LibAdApi.canUseLocation
            })
            .build()
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            override fun success() = callback(true)
            // The SDK's code and message are dropped; the caller only sees false.
            override fun fail(code: Int, msg: String?) = callback(false)
        })
    }

    /**
     * The activity only matters on first creation; later calls return the util bound to the first
     * activity.
     */
    override fun getSplashAdUtil(activity: Activity): CSJSplashAdUtil =
        splashAdUtil ?: CSJSplashAdUtil(activity).also { splashAdUtil = it }

    override fun getInterstitialAdUtil(activity: Activity): CSJInterstitialAdUtil =
        interstitialAdUtil ?: CSJInterstitialAdUtil(activity).also { interstitialAdUtil = it }

    override fun getRewardAdUtil(activity: Activity): CSJRewardAdUtil =
        rewardAdUtil ?: CSJRewardAdUtil(activity).also { rewardAdUtil = it }

    override fun destroy() {
        splashAdUtil?.destroy()
        interstitialAdUtil?.destroy()
        rewardAdUtil?.destroy()
        splashAdUtil = null
        interstitialAdUtil = null
        rewardAdUtil = null
    }
}

/*
 * Holds the ad layer's global settings, initialises each platform's SDK through a reflected impl,
 * records which platforms succeeded and hands out loader objects. Settings must be assigned before
 * initSDK, since CSJAdImpl reads the app id, name and debug flag while building its config. The
 * privacy switches are read whenever the SDK asks. isInitSuccess reflects the latest init result
 * for each platform.
 */
package com.teldavia.libad.common

import android.app.Activity
import com.teldavia.libad.common.api.IHQInterstitialAdLoader
import com.teldavia.libad.common.api.IHQRewardAdLoader
import com.teldavia.libad.common.api.IHQSplashAdLoader
import com.teldavia.libad.pri.loader.HQBaseAdLoader
import com.teldavia.libad.pri.loader.HQInterstitialAdLoader
import com.teldavia.libad.pri.loader.HQRewardAdLoader
import com.teldavia.libad.pri.loader.HQSplashAdLoader

/**
 * Entry point of the ad layer: app-wide settings, SDK initialisation and the loader factories.
 */
object LibAdApi {
    var APP_NAME = ""
    var IS_DEBUG = false
    var AD_APP_ID_CSJ = ""

    /** Privacy switches handed to the SDK at init: may it read the phone state / the location. */
    var canUsePhoneState = false
    var canUseLocation = false

    /**
     * Updated from the init callbacks, which run on the main thread per IAdImpl.init. A later
     * failed init removes an earlier success.
     */
    private val initSuccessPlatforms = mutableSetOf<HQAdPlatform>()

    fun updatePrivacyConfig(canUsePhoneState: Boolean, canUseLocation: Boolean) {
        this.canUsePhoneState = canUsePhoneState
        this.canUseLocation = canUseLocation
    }

    /**
     * Initialises the SDK of each platform through its impl; [callback] gets each result. A
     * platform without impl reports false at once.
     */
    fun initSDK(
        activity: Activity,
        platforms: ArrayList<HQAdPlatform>,
        callback: ((platform: HQAdPlatform, success: Boolean) -> Unit)? = null
    ) {
        platforms.forEach { platform ->
            val adImpl = HQBaseAdLoader.createAdImpl(platform)
            // The impl made here serves init only; loaders create their own through
            // getOrCreateAdImpl.
            if (adImpl == null) {
                callback?.invoke(platform, false)
                return@forEach
            }
            adImpl.init(activity.applicationContext) { success ->
                if (success) initSuccessPlatforms.add(platform) else initSuccessPlatforms.remove(platform)
                callback?.invoke(platform, success)
            }
        }
    }

    fun isInitSuccess(platform: HQAdPlatform): Boolean = platform in initSuccessPlatforms

    /**
     * Each call makes a new loader with its own impl map; call destroy when done with it.
     */
    fun createSplashAdLoader(activity: Activity): IHQSplashAdLoader = HQSplashAdLoader(activity)

    fun createInterstitialAdLoader(activity: Activity): IHQInterstitialAdLoader =
        HQInterstitialAdLoader(activity)

    fun createRewardAdLoader(activity: Activity): IHQRewardAdLoader = HQRewardAdLoader(activity)
}

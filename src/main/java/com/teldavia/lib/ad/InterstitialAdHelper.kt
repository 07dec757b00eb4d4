/*
 * Wraps a LibAdApi interstitial loader for one Activity and ad configuration, using a flag shared
 * by all helpers to avoid starting a second ad while one is on screen. newInstance assigns the
 * activity, ad data and type, then initializes the SDK for the ad's platform. The loader is
 * created lazily from the activity on first use. loadAndShow builds request parameters from
 * adData, sets the flag when the ad shows and clears it on failure or close.
 */
package com.teldavia.lib.ad

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.google.gson.Gson
import com.teldavia.lib.SeptenaryLib
import com.teldavia.lib.data.bean.AdData
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQInterstitialAdLoader
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class InterstitialAdHelper {

    private var activity: Activity? = null
    private var adData: AdData? = null
    private var adInfoWrapper: HQAdInfoWrapper? = null
    private var adType = AdType.changePage

    /**
     * Built on first access from the activity, so activity must already be set, as newInstance
     * ensures; a null activity throws here.
     */
    private val interstitialAdLoader: IHQInterstitialAdLoader by lazy {
        LibAdApi.createInterstitialAdLoader(this.activity!!)
    }

    companion object {

        /**
         * Lives in the companion, so an ad showing from one helper makes loadAndShow and show on
         * every other helper skip.
         */
        var isShowing = false
        fun newInstance(
            activity: Activity,
            adData: AdData?,
            adType: AdType
        ): InterstitialAdHelper {
            return InterstitialAdHelper().apply {
                this.activity = activity
                this.adData = adData
                this.adType = adType
                // Called after the fields are assigned because it reads both adData and activity.
                initAdUtil()
            }
        }

        enum class AdType(var text: String) {
            main("首页"),
            changePage("切换"),
            back("返回");
        }

    }

    fun initAdUtil() {
        // With null adData nothing is initialized; otherwise only adData's platform is
        // initialized, and only when LibAdApi reports it not yet ready.
        adData?.let { adData ->
            if (!LibAdApi.isInitSuccess(
                    adData.adPlatform()
                )
            ) {
                LibAdApi.initSDK(
                    activity!!, arrayListOf(
                        adData.adPlatform()
                    )
                )
            }
        }
    }

    /**
     * 显示
     */
    fun show(callback: (() -> Unit)?) {
        // Both early exits still invoke the callback so the caller's flow continues without an ad.
        if (null == adInfoWrapper) {
            callback?.invoke()
            return
        }
        if (isShowing) {
            callback?.invoke()
            return
        }
        interstitialAdLoader.showAd(adInfoWrapper!!, {}, object : IHQAdShowCallback {

            override fun fail() {
                callback?.invoke()
            }

            override fun closeAd() {
                isShowing = false
                callback?.invoke()
            }
        })
    }

    fun loadAndShow(callback: ((Boolean) -> Unit)? = null) {
        // Returns without invoking the callback when an ad is already showing.
        if (isShowing) return

        interstitialAdLoader.loadAdAndShow(
            HQAdParam().apply {
                // Requires non-null adData; both adSpaceId and adId receive the advertising space
                // id as a string.
                adSpaceId = adData!!.advertisingSpaceId.toString()
                id = adData!!.id
                adId = adData!!.advertisingSpaceId.toString()
                platform = adData!!.advertPlatform
            },
            ({ adLog ->
                Timber.e("########loadAndShow#########")
                Timber.e(Gson().toJson(adLog))
            }),
            object : IHQAdShowCallback {
                override fun fail() {
                    isShowing = false
                    // The callback receives false after a failure or close and true after a show,
                    // matching isShowing.
                    callback?.invoke(isShowing)
                }

                override fun closeAd() {
                    isShowing = false
                    callback?.invoke(isShowing)
                }

                override fun loadSuccess(ad: HQAdInfoWrapper) {
                }

                override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
                    isShowing = true
                    callback?.invoke(isShowing)

                    // Report the eCPM of the shown ad
                    GlobalScope.launch {
                        SeptenaryLib.storeAdvertisingAdEcpmUpload(
                            71,
                            showEcpm?.ecpm.toString(),
                            62
                        )
                    }
                }
            })
    }

    /**
     * activity destroy
     */
    fun onDestroy() {
        interstitialAdLoader.destroy()
    }

}

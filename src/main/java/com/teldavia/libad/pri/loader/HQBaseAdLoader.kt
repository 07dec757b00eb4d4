/*
 * Base of the splash, interstitial and reward loaders. Each loader keeps its own map from platform
 * to impl, filled lazily by getOrCreateAdImpl from the platform code in an HQAdParam. destroy
 * destroys every impl and then empties the map. createCallback wraps the caller's callback so a
 * loaded ad carries its request params. The companion's createAdImpl is also used by
 * LibAdApi.initSDK.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQInterstitialAdLoader
import com.teldavia.libad.common.api.IHQRewardAdLoader
import com.teldavia.libad.common.api.IHQSplashAdLoader
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.api.IAdImpl
import com.teldavia.libad.pri.constant.AdConstant

/**
 * Shared part of the loaders: the platform impl per platform (created on first use and kept
 * until destroy) and the forwarding callback.
 */
abstract class HQBaseAdLoader(val activity: Activity) {

    /**
     * Holds one impl per platform for this loader only; other loaders hold separate ones.
     */
    private val adImpls = mutableMapOf<HQAdPlatform, IAdImpl>()

    /**
     * Picks the name by which loader interface the subclass implements; a subclass with none gets
     * an empty name unless it overrides this.
     */
    open fun adName(): String = when (this) {
        is IHQSplashAdLoader -> AdConstant.AD_NAME_SPLASH
        is IHQInterstitialAdLoader -> AdConstant.AD_NAME_INTERSTITIAL
        is IHQRewardAdLoader -> AdConstant.AD_NAME_REWARD
        else -> ""
    }

    /**
     * Null when adParam.platform is no known platform code or its impl class is missing.
     */
    internal fun getOrCreateAdImpl(adParam: HQAdParam): IAdImpl? {
        val platform = HQAdPlatform.values().find { it.code == adParam.platform } ?: return null
        // A failed creation is not cached, so the next call tries reflection again.
        return adImpls[platform] ?: createAdImpl(platform)?.also { adImpls[platform] = it }
    }

    /**
     * Forwards every event to [callback]; loadSuccess first attaches [adParam] to the ad, so the
     * wrapper can be shown later by showAd.
     */
    protected fun createCallback(adParam: HQAdParam, callback: IHQAdShowCallback?): IHQAdShowCallback =
        object : IHQAdShowCallback {
            override fun loadSuccess(ad: HQAdInfoWrapper?) {
                // Set before forwarding, so the caller's wrapper already holds its params; a null
                // ad is forwarded as null.
                ad?.adParam = adParam
                callback?.loadSuccess(ad)
            }

            override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
                callback?.showSuccess(showEcpm)
            }

            override fun onAdClicked() {
                callback?.onAdClicked()
            }

            override fun closeAd() {
                callback?.closeAd()
            }

            override fun fail() {
                callback?.fail()
            }

            override fun fail(code: Int, msg: String?) {
                callback?.fail(code, msg)
            }

            override fun rewardAdCompleted(rewardVerify: Boolean, rewardClick: Boolean) {
                callback?.rewardAdCompleted(rewardVerify, rewardClick)
            }
        }

    open fun destroy() {
        // Impls are destroyed before the map is cleared, so a later load creates fresh ones.
        adImpls.values.forEach { it.destroy() }
        adImpls.clear()
    }

    companion object {
        /**
         * Creates the platform impl by reflection; null when the class (or the SDK it needs) is
         * missing.
         */
        internal fun createAdImpl(platform: HQAdPlatform): IAdImpl? {
            val className = when (platform) {
                // The when has no else branch, so a new platform entry needs a class name here
                // before this compiles.
                HQAdPlatform.csj -> AdConstant.CLASS_IMPL_CSJ
            }
            return try {
                Class.forName(className).getDeclaredConstructor().newInstance() as? IAdImpl
            } catch (e: Throwable) {
                null
            }
        }
    }
}

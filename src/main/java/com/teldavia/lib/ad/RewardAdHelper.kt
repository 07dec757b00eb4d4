/*
 * Shows a rewarded video for one ad space and reports a single yes or no. It first initialises the
 * ad SDK for the space's platform when needed. loadAndShow then creates a loader, fills HQAdParam
 * from the AdData, and sends both SDK outcomes through one guard.
 */
package com.teldavia.lib.ad

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.teldavia.lib.data.bean.AdData
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.model.HQAdParam
import timber.log.Timber

class RewardAdHelper {

    /**
     * Loads and shows a rewarded video for [adData], initialising the SDK first if needed.
     * [callback] is called once: true when the reward was earned, false when it was not or the
     * ad failed.
     */
    fun loadRewardAd(activity: AppCompatActivity, adData: AdData, callback: (Boolean) -> Unit) {
        val platform = adData.adPlatform()
        if (LibAdApi.isInitSuccess(platform)) {
            loadAndShow(activity, adData, callback)
        } else {
            // A failed init reports false at once, without creating a loader.
            LibAdApi.initSDK(activity, arrayListOf(platform)) { _, success ->
                if (success) loadAndShow(activity, adData, callback) else callback(false)
            }
        }
    }

    private fun loadAndShow(activity: AppCompatActivity, adData: AdData, callback: (Boolean) -> Unit) {
        val loader = LibAdApi.createRewardAdLoader(activity)
        var finished = false
        // A playback error may be followed by the close with its reward result: only the first
        // result counts, and the loader is released with it.
        val finish = { rewarded: Boolean ->
            if (!finished) {
                finished = true
                loader.destroy()
                callback(rewarded)
            }
        }
        loader.loadAdAndShow(
            HQAdParam().apply {
                // A missing space id is sent as an empty string, and the same value fills both
                // adSpaceId and adId.
                adSpaceId = adData.advertisingSpaceId.orEmpty()
                id = adData.id
                adId = adData.advertisingSpaceId.orEmpty()
                platform = adData.advertPlatform
            },
            { adLog -> Timber.d(Gson().toJson(adLog)) },
            object : IHQAdShowCallback {
                override fun fail() {
                    finish(false)
                }

                override fun rewardAdCompleted(rewardVerify: Boolean, rewardClick: Boolean) {
                    // The result is rewardVerify alone.
                    finish(rewardVerify)
                }
            })
    }
}

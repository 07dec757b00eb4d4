/*
 * Contract for an interstitial ad driver. loadAd fetches an ad and reports through the callback,
 * and shows it at once when autoShow is true. showAd displays a wrapper obtained earlier.
 * cancelLoading and destroy stop work, and adName defaults to the interstitial label used in log
 * texts.
 */
package com.teldavia.libad.pri.api

import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.constant.AdConstant

//插屏广告
internal interface IInterstitialAdUtil {
    fun adName(): String {
        return AdConstant.AD_NAME_INTERSTITIAL
    }

    fun cancelLoading()

    fun destroy()

    fun loadAd(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        autoShow: Boolean = false
    )

    fun loadAdAndShow(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    )


    fun showAd(
        adInfo: HQAdInfoWrapper,
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    )
}

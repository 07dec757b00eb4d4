/*
 * Contract for interstitial ads: load now and show later via showAd, or load and show in one call,
 * then destroy.
 */
package com.teldavia.libad.common.api

import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam

//插屏广告加载器
interface IHQInterstitialAdLoader {
    fun loadAd(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig? = null,
        autoShow: Boolean = false
    )

    fun loadAdAndShow(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig? = null
    )

    /**
     * adInfo is the wrapper handed to loadSuccess, which carries its adParam.
     */
    fun showAd(adInfo: HQAdInfoWrapper, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?)

    fun destroy()
}

/*
 * Contract for splash ads, which are shown in a ViewGroup, either loaded and shown in one step or
 * loaded first and shown later.
 */
package com.teldavia.libad.common.api

import android.view.ViewGroup
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam

//开屏广告加载器
interface IHQSplashAdLoader {
    /**
     * Loads only, unless [autoShow]; then the ad is shown in adParam.adContainer.
     */
    fun loadAd(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        autoShow: Boolean = false
    )

    /**
     * Takes no timeout config, unlike the other loaders.
     */
    fun loadAdAndShow(adParam: HQAdParam, logFun: (AdLogModel) -> Unit, callback: IHQAdShowCallback?)

    /**
     * Shows an ad loaded before by [loadAd] in [adContainer].
     */
    fun showAd(
        adInfo: HQAdInfoWrapper,
        adContainer: ViewGroup,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    )

    fun destroy()
}

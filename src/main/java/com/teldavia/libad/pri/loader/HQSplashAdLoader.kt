/*
 * Runs splash ads by delegating to an ad implementation that `getOrCreateAdImpl` picks for each
 * `HQAdParam`. `loadAdAndShow` is `loadAd` with `autoShow` set to true. `loadAd` checks its inputs
 * and configures the implementation's splash util from the optional parameters before starting the
 * load. `showAd` later displays an ad that has already loaded, from an `HQAdInfoWrapper`, in a
 * container the caller supplies. On any failure, the method logs a load-fail or show-fail entry,
 * calls `callback.fail` with `AdConstant.ERROR_CODE` and returns without touching the util.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity
import android.view.ViewGroup

import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQSplashAdLoader
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant

class HQSplashAdLoader(activity: Activity) : HQBaseAdLoader(activity), IHQSplashAdLoader {

    override fun loadAdAndShow(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        loadAd(adParam, logFun, callback, true)
    }

    override fun loadAd(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        autoShow: Boolean
    ) {
        // A container is required only when the ad shows right after loading. A preload with
        // `autoShow` false may pass a null container and supply one later through `showAd`.
        if (autoShow && adParam.adContainer == null) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}加载失败,adContainer为空",
                    AdLogType.AD_LOAD_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, "${adName()}加载失败,adContainer为空")
            return
        }
        // A null result is reported to the log and the callback as a load failure rather than
        // being dereferenced.
        val adImpl = getOrCreateAdImpl(adParam)
        if (adImpl == null) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}加载失败,adImpl为空",
                    AdLogType.AD_LOAD_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, "${adName()}加载失败,adImpl为空")
            return
        }

        val splashAdUtil = adImpl.getSplashAdUtil(activity)
        // The cover ad id and the size are applied only when present, so nulls leave the util's
        // settings as they were.
        adParam.splashCoverAdId?.let {
            splashAdUtil.setSplashCoverAd(it)
        }
        adParam.adSize?.let {
            splashAdUtil.setAdSize(it.width, it.height)
        }
        // Only a positive timeout is applied. Zero or a negative value leaves the util's timeout
        // untouched by this call.
        if (adParam.splashTimeOut > 0) {
            splashAdUtil.setTimeOut(adParam.splashTimeOut)
        }
        // The caller's callback goes through `createCallback` rather than being passed directly.
        // `adContainer` is forwarded even when null, which the earlier check allows only when
        // `autoShow` is false.
        splashAdUtil.loadAd(adParam.adId, adParam.adSpaceId, adParam.id, adParam.adContainer, adParam.splashHideSkip, logFun, createCallback(adParam, callback), autoShow)
    }

    override fun showAd(
        adInfo: HQAdInfoWrapper, adContainer: ViewGroup,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        val ad = adInfo.ad
        val adParam = adInfo.adParam
        // Either field of the wrapper may be null. The log entry therefore reads `adId` and
        // `logParams` null-safely, and both may be logged as null.
        if (ad == null || adParam == null) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}展示失败,广告参数不全",
                    AdLogType.AD_SHOW_FAIL.text,
                    adParam?.adId,
                    adParam?.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, "${adName()}展示失败,广告参数不全")
            return
        }
        val adImpl = getOrCreateAdImpl(adParam)
        if (adImpl == null) {
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}展示失败,adImpl为空",
                    AdLogType.AD_SHOW_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, "${adName()}展示失败,adImpl为空")
            return
        }

        val splashAdUtil = adImpl.getSplashAdUtil(activity)
        // The container passed to this method is used, not `adParam.adContainer`, so a preloaded
        // ad can be shown somewhere other than where it was configured.
        splashAdUtil.showAd(adInfo, adParam.adId, adParam.adSpaceId, adParam.id, adContainer, logFun, callback)
    }
}

/*
 * Loads and shows full-screen video ads through the CSJ SDK's `TTAdNative` loader. `loadAd` builds
 * a vertical `AdSlot` for the unit id and logs the request. Its listener then logs each outcome
 * and forwards success or failure to the callback, and when `autoShow` is set, a successful load
 * continues straight into `showAd`. `showAd` casts the wrapped ad to `TTFullScreenVideoAd`,
 * attaches a listener that turns show, click, close, completion and skip into log entries and
 * callbacks, and displays the ad on `activity`. `cancelLoading` and the load listener share the
 * `interruptLoading` flag, which `loadAd` resets each time it starts.
 */
package com.teldavia.libadimpl.platform.csj.interstitial

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.api.IInterstitialAdUtil
import com.teldavia.libad.pri.constant.AdConstant
import com.teldavia.libad.pri.util.ext.convertTo
import com.teldavia.libadimpl.platform.csj.base.CSJBaseAdUtil
import com.teldavia.libadimpl.platform.csj.util.LogUtil

class CSJInterstitialAdUtil(activity: Activity) : CSJBaseAdUtil(activity), IInterstitialAdUtil {

    /**
     * Mutable property that `showFullScreenVideoAd` uses at display time, so reassigning it
     * changes where later shows appear.
     */
    var activity: Activity = activity

    // Set by cancelLoading() so that a load still in flight does not report or show.
    var interruptLoading = false

    override fun loadAdAndShow(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        loadAd(adUnitId, adPositionId, dataId, logFun, callback, true)
    }

    override fun loadAd(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        autoShow: Boolean
    ) {
        // Cleared so that a cancel from an earlier request does not suppress this one. The flag
        // belongs to the instance, so every listener created by this instance reads the same
        // value.
        interruptLoading = false
        val adSlot: AdSlot =
            AdSlot.Builder().setCodeId(adUnitId).setOrientation(TTAdConstant.VERTICAL).build()
        logFun.invoke(
            AdLogModel.create(
                "${adName()}广告发起请求",
                AdLogType.AD_REQUEST.text,
                adUnitId,
                LogUtil.getLogParams(adUnitId, adPositionId, dataId)
            )
        )
        getAdNativeLoader().loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                // The failure is always logged, and only the callback is suppressed after
                // `cancelLoading`. A null message is passed on as an empty string.
                override fun onError(code: Int, message: String?) {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}加载失败,code=$code,msg=$message",
                            AdLogType.AD_LOAD_FAIL.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    if (!interruptLoading) {
                        callback?.fail(code, message ?: "")
                    }
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}加载成功",
                            AdLogType.AD_LOAD_SUCCESS.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    val adWrapper = HQAdInfoWrapper(ad)
                    // `loadSuccess` fires even after `cancelLoading`. The caller keeps this
                    // wrapper so it can pass it to `showAd` later.
                    callback?.loadSuccess(adWrapper)

                    // For example, if `autoShow` is true and `cancelLoading` runs before the ad
                    // arrives, the caller still receives `loadSuccess`, but the ad is not shown.
                    if (autoShow && !interruptLoading) {
                        showAd(adWrapper, adUnitId, adPositionId, dataId, logFun, callback)
                    }
                }

                // Only the overload that receives the ad logs caching, and this one is left empty.
                override fun onFullScreenVideoCached() {
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}缓存成功",
                            AdLogType.AD_CACHE_SUCCESS.text,
                            adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                }
            }
        )
    }


    override fun showAd(
        adInfo: HQAdInfoWrapper, adUnitId: String, adPositionId: String, dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {

        // A missing ad fails with `AdConstant.ERROR_CODE` and writes no log entry.
        if (adInfo.ad == null) {
            callback?.fail(AdConstant.ERROR_CODE, "广告参数为空")
            return
        }
        // When `convertTo` yields null, the `run` block is skipped and the method returns without
        // any callback.
        val ad = adInfo.ad.convertTo<TTFullScreenVideoAd>()
        ad?.run {

            // `isReady` is logged only for diagnosis and does not decide whether the ad is shown.
            logFun.invoke(
                AdLogModel.create(
                    "${adName()}isReady=${this.mediationManager.isReady}",
                    AdLogType.AD_OTHER.text,
                    adUnitId,
                    LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                )
            )
            // Captured once per `showAd` call and filled in by `onAdShow`, so later click, close,
            // completion and skip entries carry the same eCPM info. Events that arrive before
            // `onAdShow` fall back to `adUnitId`.
            var showEcpm: MediationAdEcpmInfo? = null
            this.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    // `mediationManager` is read null-safely here. If no eCPM info is available,
                    // the log uses `adUnitId` and `showSuccess` receives null.
                    showEcpm = this@run.mediationManager?.showEcpm
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}展示成功",
                            AdLogType.AD_SHOW_SUCCESS.text,
                            showEcpm?.slotId ?: adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                    callback?.showSuccess(showEcpm)
                }

                override fun onAdVideoBarClick() {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}被点击",
                            AdLogType.AD_CLICKED.text,
                            showEcpm?.slotId ?: adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                    callback?.onAdClicked()
                }

                override fun onAdClose() {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}关闭",
                            AdLogType.AD_CLOSE.text,
                            showEcpm?.slotId ?: adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                    callback?.closeAd()
                }

                // Completion is only logged and reaches no callback.
                override fun onVideoComplete() {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}播放完成",
                            AdLogType.AD_PLAY_COMPLETE.text,
                            showEcpm?.slotId ?: adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                }

                // A skip is only logged and reaches no callback.
                override fun onSkippedVideo() {
                    logFun.invoke(
                        AdLogModel.create(
                            "${adName()}点击跳过",
                            AdLogType.AD_CLICK_SKIP.text,
                            showEcpm?.slotId ?: adUnitId,
                            LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                }
            })
            // The listener is attached before this call, so events raised once display begins
            // reach it.
            this.showFullScreenVideoAd(activity)
        }
    }


    /**
     * This only sets the flag and does not stop the SDK request, so its outcome is still logged
     * when it arrives.
     */
    override fun cancelLoading() {
        interruptLoading = true
    }

    override fun destroy() {
    }
}

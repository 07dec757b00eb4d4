/*
 * Loads and shows interstitial ads for one Activity by handing work to the util that the platform
 * implementation supplies. loadAd resolves the implementation, may start a coroutine timer, and
 * then passes the request to the util with a wrapping callback that stops the timer. loadAdAndShow
 * takes the same path with autoShow set. showAd skips the timer and, once it has checked that the
 * cached wrapper is complete, passes it straight to the util. Failures found before the util is
 * reached are logged and reported with AdConstant.ERROR_CODE.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQInterstitialAdLoader
import com.teldavia.libad.common.api.IHQTimeOutConfig
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HQInterstitialAdLoader(activity: Activity) : HQBaseAdLoader(activity),
    IHQInterstitialAdLoader {


    override fun loadAdAndShow(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig?
    ) {
        // With autoShow true, loadSuccess leaves the timer running, so the limit lasts until
        // showSuccess or fail.
        loadAd(adParam, logFun, callback, timeoutConfig, true)
    }

    override fun loadAd(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig?,
        autoShow: Boolean
    ) {
        // A null implementation ends the request here with one log entry and a fail carrying the
        // generic code, and no timer is started.
        val adImpl = getOrCreateAdImpl(adParam)
        if (adImpl == null) {
            logFun.invoke(
                AdLogModel.create(
                    adName() + "加载失败,adImpl为空",
                    AdLogType.AD_LOAD_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, adName() + "加载失败,adImpl为空")
            return
        }
        val adUtil = adImpl.getInterstitialAdUtil(activity)
        // This is a var captured by the callback below. It is set before the util's loadAd is
        // called, so the callbacks see the job even if they arrive at once.
        var timeoutJob: Job? = null
        timeoutConfig?.apply {
            // A timer exists only when timeout is positive and the config supplies a
            // coroutineScope; otherwise this class puts no limit on the load.
            if (timeout > 0) {
                timeoutJob = (coroutineScope?.launch {
                    // timeout counts seconds, so a value of 5 gives a 5000 ms delay.
                    delay(timeout * 1000L)
                    logFun.invoke(
                        AdLogModel.create(
                            adName() + "加载失败,超时,time=" + timeout,
                            AdLogType.AD_LOAD_FAIL.text,
                            adParam.adId,
                            adParam.logParams
                        )
                    )
                    // On expiry the util is told to stop loading and the config's onTimeout runs;
                    // the caller's callback gets no fail from this path.
                    adUtil.cancelLoading()
                    timeoutConfig.onTimeout()
                })
            }
        }

        // The forwarding callback goes through createCallback. showSuccess and fail cancel the
        // timer, and so does loadSuccess for a load without show, because each ends the loading
        // phase.
        adUtil.loadAd(
            adParam.adId, adParam.adSpaceId,
            adParam.id, logFun,
            createCallback(adParam, object : IHQAdShowCallback {
                override fun loadSuccess(ad: HQAdInfoWrapper?) {
                    if (!autoShow) timeoutJob?.cancel()
                    callback?.loadSuccess(ad)
                }

                // 收到结果后取消超时任务，再转发给调用方
                override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
                    timeoutJob?.cancel()
                    callback?.showSuccess(showEcpm)
                }

                override fun onAdClicked() {
                    callback?.onAdClicked()
                }

                override fun closeAd() {
                    callback?.closeAd()
                }

                override fun fail(code: Int, msg: String) {
                    timeoutJob?.cancel()
                    callback?.fail(code, msg)
                }
            }),
            autoShow
        )
    }

    override fun showAd(
        adInfo: HQAdInfoWrapper,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        // Both the loaded ad and its parameters are required, because the parameters choose the
        // implementation and carry the ids passed to the util.
        if (adInfo.ad == null || adInfo.adParam == null) {
            logFun.invoke(
                AdLogModel.create(
                    adName() + "展示失败,广告参数不全",
                    AdLogType.AD_SHOW_FAIL.text,
                    adInfo.adParam?.adId,
                    adInfo.adParam?.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, adName() + "展示失败,广告参数不全")
            return
        }
        // Known to be non-null because of the check above.
        val adParam = adInfo.adParam!!
        val adImpl = getOrCreateAdImpl(adParam)
        if (adImpl == null) {
            logFun.invoke(
                AdLogModel.create(
                    adName() + "展示失败,adImpl为空",
                    AdLogType.AD_SHOW_FAIL.text,
                    adParam.adId,
                    adParam.logParams
                )
            )
            callback?.fail(AdConstant.ERROR_CODE, adName() + "展示失败,adImpl为空")
            return
        }
        // Showing a cached ad uses the caller's callback directly, with no timer and no
        // createCallback wrapping.
        val adUtil = adImpl.getInterstitialAdUtil(activity)
        adUtil.showAd(
            adInfo,
            adParam.adId, adParam.adSpaceId,
            adParam.id, logFun, callback
        )
    }
}

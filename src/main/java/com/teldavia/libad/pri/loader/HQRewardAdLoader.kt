/*
 * Loads and at once shows a reward ad for one Activity through the reward util of the platform
 * implementation. After resolving the implementation it may start a coroutine timer that logs,
 * cancels the util's load and calls onTimeout. A showSuccess or fail from the util stops that
 * timer. The caller's callback is wrapped directly, without the createCallback step that the
 * interstitial loader uses.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQRewardAdLoader
import com.teldavia.libad.common.api.IHQTimeOutConfig
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HQRewardAdLoader(activity: Activity) : HQBaseAdLoader(activity),
    IHQRewardAdLoader {

    override fun loadAdAndShow(
        adParam: HQAdParam,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        timeoutConfig: IHQTimeOutConfig?
    ) {
        // Without an implementation the request is logged and failed with the generic code before
        // any timer starts.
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
        val adUtil = adImpl.getRewardAdUtil(activity)
        var timeoutJob: Job? = null
        timeoutConfig?.apply {
            if (timeout > 0) {
                // Runs only with a positive timeout and a non-null coroutineScope; a timeout of 3
                // waits 3000 ms.
                timeoutJob = (coroutineScope?.launch {
                    delay(timeout * 1000L)
                    logFun.invoke(
                        AdLogModel.create(
                            adName() + "加载失败,超时,time=" + timeout,
                            AdLogType.AD_LOAD_FAIL.text,
                            adParam.adId,
                            adParam.logParams
                        )
                    )
                    adUtil.cancelLoading()
                    timeoutConfig.onTimeout()
                })
            }
        }

        // Loading and showing are one call here, so the timer covers both and ends only at
        // showSuccess or fail.
        adUtil.loadAdAndShow(
            adParam.adId, adParam.adSpaceId,
            adParam.id, logFun,
            object : IHQAdShowCallback {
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

                // The reward outcome is passed on unchanged and does not touch the timer.
                override fun rewardAdCompleted(rewardVerify: Boolean, rewardClick: Boolean) {
                    callback?.rewardAdCompleted(rewardVerify, rewardClick)
                }

                override fun fail(code: Int, msg: String) {
                    timeoutJob?.cancel()
                    callback?.fail(code, msg)
                }
            }
        )
    }

}

/*
 * Loads a rewarded video ad through the CSJ native loader and, once it loads, shows it on the held
 * activity unless loading was cancelled, reporting each stage to both the logging function and the
 * show callback. loadAdAndShow resets the per-request flags, builds a vertical AdSlot and starts
 * an asynchronous load, and the load listener hands off to showAd. showAd attaches an interaction
 * listener and then shows the ad. The reward and click flags are written by those listener
 * callbacks and reported together when the ad closes. cancelLoading only raises a flag that the
 * load callbacks check later, and destroy releases the stored ad's mediation manager.
 */
package com.teldavia.libadimpl.platform.csj.reward

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.log.AdLogType
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.api.IRewardAdUtil
import com.teldavia.libad.pri.constant.AdConstant
import com.teldavia.libadimpl.platform.csj.base.CSJBaseAdUtil
import com.teldavia.libadimpl.platform.csj.util.LogUtil

/**
 * 穿山甲激励广告逻辑controller
 */
class CSJRewardAdUtil(private var activity: Activity) : CSJBaseAdUtil(activity), IRewardAdUtil {

    /**
     * Holds the ad from the most recent load or cache callback. showAd displays it and destroy
     * releases it.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Set by onVideoComplete and overwritten by onRewardArrived, so whichever of the two fires
     * last decides the value passed to rewardAdCompleted.
     */
    private var adRewardVerify = false
    /**
     * Becomes true on a bar click and is reported to rewardAdCompleted when the ad closes.
     */
    private var adRewardVideoClick = false

    // 是否中断加载
    private var interruptLoading = false

    /**
     * Takes the adName implementation from IRewardAdUtil, and that name prefixes every log message
     * in this class.
     */
    override fun adName() = super<IRewardAdUtil>.adName()

    fun getActivity(): Activity {
        return activity
    }

    /**
     * The activity is read when the ad is shown and again in onAdClose, so a swap made while an ad
     * is open changes which activity's isDestroyed check gates the reward callback.
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun getInterruptLoading(): Boolean {
        return interruptLoading
    }

    /**
     * Passing true has the same effect as cancelLoading, and the next loadAdAndShow resets the
     * flag to false.
     */
    fun setInterruptLoading(interruptLoading: Boolean) {
        this.interruptLoading = interruptLoading
    }

    override fun loadAdAndShow(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        // Per-request state is reset here.
        interruptLoading = false
        // Both flags are cleared so that a click or reward from an earlier show cannot leak into
        // this request's rewardAdCompleted.
        adRewardVerify = false
        adRewardVideoClick = false
        // Only the unit id and a vertical orientation are set on the slot.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adUnitId) //广告位id
            .setOrientation(TTAdConstant.VERTICAL)//设置竖屏
            .build()
        logFun.invoke(
            AdLogModel.create(
                msg = "${adName()}广告发起请求",
                event = AdLogType.AD_REQUEST.text,
                adSourceId = adUnitId,
                params = LogUtil.getLogParams(adUnitId, adPositionId, dataId)
            )
        )
        // The load runs asynchronously, so interruptLoading is read when the SDK calls back, not
        // when the request starts.
        getAdNativeLoader().loadRewardVideoAd(
            adSlot,
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}加载失败,code=$code,msg=$message",
                            event = AdLogType.AD_LOAD_FAIL.text,
                            adSourceId = adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    // A cancelled request still logs the failure but does not report fail to the
                    // caller.
                    if (!interruptLoading) {
                        callback?.fail(code, message ?: "")
                    }
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}加载成功",
                            event = AdLogType.AD_LOAD_SUCCESS.text,
                            adSourceId = adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    // loadSuccess fires before the interrupt check, so the caller still hears
                    // about a load that finishes after cancelLoading. Only the automatic show is
                    // skipped.
                    callback?.loadSuccess(HQAdInfoWrapper(ad))
                    mTTRewardVideoAd = ad;
                    if (mTTRewardVideoAd != null) {
                        if (!interruptLoading) {
                            showAd(adUnitId, adPositionId, dataId, logFun, callback)
                        }
                    }
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}缓存成功",
                            event = AdLogType.AD_CACHE_SUCCESS.text,
                            adSourceId = adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                        )
                    )
                    // A cached ad replaces the stored reference but is not shown from here.
                    mTTRewardVideoAd = ad;
                }

                // The overload without an ad argument is ignored.
                override fun onRewardVideoCached() {
                }
            })
    }

    /**
     * The SDK request is not stopped. The flag only suppresses the fail callback and the automatic
     * show in the load listener.
     */
    override fun cancelLoading() {
        interruptLoading = true
    }

    private fun showAd(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    ) {
        // If no ad is stored, nothing is logged or shown.
        mTTRewardVideoAd?.let {
            logFun.invoke(
                AdLogModel.create(
                    msg = "${adName()}isReady=${it.mediationManager.isReady}",
                    event = AdLogType.AD_OTHER.text,
                    adSourceId = adUnitId,
                    params = LogUtil.getLogParams(adUnitId, adPositionId, dataId)
                )
            )

            // This value is shared by all the listener callbacks below and stays null until
            // onAdShow. Events logged before then fall back to adUnitId as the source id.
            var showEcpm: MediationAdEcpmInfo? = null

            it.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    // Reads the ECPM info of the ad actually shown. Its slotId becomes the source
                    // id in every later log entry for this show.
                    showEcpm = it.mediationManager?.showEcpm
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}展示成功",
                            event = AdLogType.AD_SHOW_SUCCESS.text,
                            adSourceId = showEcpm?.slotId ?: adUnitId,
                            params = LogUtil.getLogParams(
                                adUnitId,
                                adPositionId,
                                dataId,
                                showEcpm
                            )
                        )
                    )
                    callback?.showSuccess(showEcpm)
                }

                override fun onAdVideoBarClick() {
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}被点击",
                            event = AdLogType.AD_CLICKED.text,
                            adSourceId = showEcpm?.slotId ?: adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                    // The click is remembered so it can be reported as the second argument of
                    // rewardAdCompleted on close.
                    adRewardVideoClick = true
                    callback?.onAdClicked()
                }

                override fun onAdClose() {
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}关闭",
                            event = AdLogType.AD_CLOSE.text,
                            adSourceId = showEcpm?.slotId ?: adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                    callback?.closeAd()
                    // closeAd is always sent, but rewardAdCompleted is sent only if the activity
                    // still exists. For example, a video that ran to the end with a valid reward
                    // and no click yields rewardAdCompleted(true, false).
                    if (!activity.isDestroyed) {
                        callback?.rewardAdCompleted(adRewardVerify, adRewardVideoClick)
                    }
                }

                override fun onVideoComplete() {
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}播放完成",
                            event = AdLogType.AD_PLAY_COMPLETE.text,
                            adSourceId = showEcpm?.slotId ?: adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                    // Completing playback counts as earning the reward unless a later
                    // onRewardArrived reports the reward as invalid.
                    adRewardVerify = true;
                }

                override fun onVideoError() {
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}播放失败",
                            event = AdLogType.AD_PLAY_FAIL.text,
                            adSourceId = showEcpm?.slotId ?: adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                    // A playback error is sent through fail using the generic
                    // AdConstant.ERROR_CODE, not an SDK code.
                    callback?.fail(AdConstant.ERROR_CODE, "${adName()}播放失败")
                }

                // Left empty because reward state is taken from onRewardArrived instead.
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    code: Int,
                    message: String?
                ) {
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    // This overwrites any value set by onVideoComplete, so a reward reported as
                    // invalid here clears the flag even after full playback.
                    adRewardVerify = isRewardValid;
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}获取奖励",
                            event = AdLogType.AD_VERIFY_SUCCESS.text,
                            adSourceId = showEcpm?.slotId ?: adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                }

                override fun onSkippedVideo() {
                    logFun.invoke(
                        AdLogModel.create(
                            msg = "${adName()}点击跳过",
                            event = AdLogType.AD_CLICK_SKIP.text,
                            adSourceId = showEcpm?.slotId ?: adUnitId,
                            params = LogUtil.getLogParams(adUnitId, adPositionId, dataId, showEcpm)
                        )
                    )
                }
            })
            // The listener must be attached before this call so that the show event is not missed.
            // The ad is displayed on the activity held at this moment.
            it.showRewardVideoAd(activity)
        }
    }

    override fun destroy() {
        // Only the mediation manager is destroyed. mTTRewardVideoAd keeps its reference.
        mTTRewardVideoAd?.mediationManager?.destroy()
    }
}

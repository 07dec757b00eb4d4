/*
 * Contract for a splash ad driver drawn into a ViewGroup that the caller supplies. Callers may
 * first set a fetch time limit, a cover ad id and the material size in dp, then either load the ad
 * or show a cached wrapper. setTimeOut and setSplashCoverAd do nothing by default, so a driver can
 * leave them out.
 */
package com.teldavia.libad.pri.api

import android.view.ViewGroup
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.pri.constant.AdConstant

//开屏广告
interface ISplashAdUtil {
    /**
     * Returns the splash label so that log and failure texts name the ad type.
     */
    fun adName(): String {
        return AdConstant.AD_NAME_SPLASH
    }

    /**
     * [splashTimeOut] 最长拉取时间
     */
    fun setTimeOut(splashTimeOut: Int) {
    }

    /**
     * [adId] 设置开屏广告遮罩广告的广告id
     */
    fun setSplashCoverAd(adId: String) {
    }

    /**
     * 开屏广告的宽高：单位dp
     * [splashWidthDp] 开屏素材的宽度
     * [splashHeightDp] 开屏素材的高度
     */
    fun setAdSize(splashWidthDp: Float, splashHeightDp: Float): ISplashAdUtil

    /**
     * Unlike the interstitial and reward contracts, this one has no cancelLoading; a fetch limit
     * goes through setTimeOut instead.
     */
    fun destroy()

    /**
     * [hideSkip] 是否隐藏跳过按钮
     */
    fun loadAd(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        adContainer: ViewGroup?,
        hideSkip: Boolean,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?,
        autoShow: Boolean = false
    )

    /**
     * [hideSkip] 是否隐藏跳过按钮
     * [adContainer] 广告容器
     */
    fun loadAdAndShow(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        adContainer: ViewGroup,
        hideSkip: Boolean,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    )

    /**
     * [adInfo] 缓存的广告信息
     * [adContainer] 广告容器
     */
    fun showAd(
        adInfo: HQAdInfoWrapper,
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        adContainer: ViewGroup,
        logFun: (AdLogModel) -> Unit,
        callback: IHQAdShowCallback?
    )
}

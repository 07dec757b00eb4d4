/*
 * Mutable bag of settings for one ad request, filled by the caller before a loader call. The
 * loaders attach it to the loaded wrapper, so showing the ad later reuses the same values.
 */
package com.teldavia.libad.common.model

import android.view.ViewGroup
import com.teldavia.libad.common.HQAdPlatform

/**
 * Request params of one ad load.
 */
class HQAdParam {
    // 广告位id(后台)
    var adSpaceId = ""
    // 后台数据id
    var id = ""
    // 平台广告代码位id
    var adId = ""
    // HQAdPlatform.code
    var platform = HQAdPlatform.csj.code
    // 开屏广告容器
    var adContainer: ViewGroup? = null
    var splashHideSkip = false
    // 开屏最长拉取时间(ms), <= 0 不设置
    var splashTimeOut = 0
    var splashCoverAdId: String? = null
    // 开屏素材尺寸(dp)
    var adSize: AdSize? = null
    var logParams: Map<String, Any?>? = null

    class AdSize(var width: Float, var height: Float)
}

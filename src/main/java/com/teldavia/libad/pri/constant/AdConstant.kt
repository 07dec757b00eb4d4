/*
 * Shared constants: implementation class names held as strings, Chinese ad-type labels that prefix
 * log texts, and one generic error code.
 */
package com.teldavia.libad.pri.constant

object AdConstant {
    val CLASS_IMPL_CSJ = "com.teldavia.libadimpl.platform.csj.CSJAdImpl"
    val CLASS_IMPL_CSJ_JH = "com.teldavia.libadimpl.platform.csj.CSJJHAdImpl"


    val AD_NAME_SPLASH = "开屏广告"
    val AD_NAME_INTERSTITIAL = "插屏广告"
    val AD_NAME_BANNER = "banner广告"
    val AD_NAME_DRAW = "draw信息流广告"
    val AD_NAME_FEED = "feed信息流广告"
    val AD_NAME_REWARD = "激励广告"

    /**
     * Passed to fail when the loader itself rejects a request before any ad util is reached.
     */
    val ERROR_CODE = 999

}

/*
 * String keys that name ad placements: a second splash screen, three interstitial screens and one
 * rewarded-video unlock.
 */
package com.teldavia.wifiup.data.constants

object AdConstants {
    //二段开屏
    const val SECOND_SPLASH_AD = "second_splash_ad"

    //插屏广告
    const val INTERS_AD_HOME = "inters_ad_home"
    const val INTERS_AD_MINE = "inters_ad_mine"
    const val INTERS_AD_WIFI_DETAIL = "inters_ad_wifi_detail"

    //激励视频广告
    const val REWARD_AD_UNLOCK_RESOURCE = "reward_ad_unlock_resource"
}

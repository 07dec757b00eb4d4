/*
 * One mutable string per ad placement, read and written directly as fields of a Kotlin object.
 */
package com.teldavia.lib.data.constants

/**
 * Ad space ids, filled from the app config by advertType; empty until it has loaded.
 */
object SeptenaryAdConstants {
    var SPLASH_AD_CODE_1: String = ""
    var SPLASH_AD_CODE_2: String = ""
    var INTERSTITIAL_AD_CODE: String = ""
    var REWARD_AD_CODE: String = ""
    var NATIVE_AD_CODE: String = ""
    var BANNER_AD_CODE: String = ""
    var BG_SPLASH_AD_CODE: String = ""
}

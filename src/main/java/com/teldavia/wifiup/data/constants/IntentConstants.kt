/*
 * String keys under which Intent extras are stored and read.
 */
package com.teldavia.wifiup.data.constants

object IntentConstants {
    const val INTENT_COMMON_FUNCTION = "INTENT_COMMON_FUNCTION"

    //从开屏进入
    const val INTENT_FROM_SPLASH = "intent_from_splash"
}

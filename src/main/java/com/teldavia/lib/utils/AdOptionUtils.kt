/*
 * Looks up switches by functionKey in the loaded AdOptionInfo, which callers assign to
 * mAdOptionInfo.
 */
package com.teldavia.lib.utils

import com.teldavia.lib.data.bean.AdFunctionInfo
import com.teldavia.lib.data.bean.AdOptionInfo

/**
 * Reads the function switches of the app config; everything is off until the config is loaded.
 */
object AdOptionUtils {
    /**
     * Volatile, so a config set on one thread is seen by readers on other threads.
     */
    @Volatile
    var mAdOptionInfo: AdOptionInfo? = null

    /**
     * With duplicate keys, the first switch in the list wins.
     */
    private fun find(key: String): AdFunctionInfo? =
        mAdOptionInfo?.functionSwitch?.firstOrNull { it.functionKey == key }

    /**
     * True only when the config has a switch with this key and it is on.
     */
    fun adIsShow(key: String): Boolean = find(key)?.isOpen == true

    /**
     * The number of the switch with this key, or null when there is none.
     */
    fun adNumValue(key: String): Int? = find(key)?.numValue
}

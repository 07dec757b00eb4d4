/*
 * Gives the CSJ ad utils access to the SDK's ad loader for their activity.
 */
package com.teldavia.libadimpl.platform.csj.base

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Base of the CSJ ad utils: the SDK loader for the util's activity.
 */
abstract class CSJBaseAdUtil(private val hostActivity: Activity) {

    /**
     * Asks the SDK on each call; nothing is cached here.
     */
    fun getAdNativeLoader(): TTAdNative = TTAdSdk.getAdManager().createAdNative(hostActivity)
}

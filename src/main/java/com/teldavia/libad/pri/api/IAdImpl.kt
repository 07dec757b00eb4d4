/*
 * Contract between the loaders and a platform's code. Loaders reach the platform only through this
 * interface, because the impl class is found by name at run time.
 */
package com.teldavia.libad.pri.api

import android.app.Activity
import android.content.Context

/**
 * One ad platform's implementation, created by reflection from the class AdConstant names. It
 * initialises the platform SDK and hands out its ad utils, one of each kind per impl.
 */
internal interface IAdImpl {
    /**
     * [callback] gets the result, on the main thread.
     */
    fun init(context: Context, callback: (success: Boolean) -> Unit)

    fun getSplashAdUtil(activity: Activity): ISplashAdUtil

    fun getInterstitialAdUtil(activity: Activity): IInterstitialAdUtil

    fun getRewardAdUtil(activity: Activity): IRewardAdUtil

    /**
     * Destroys the utils this impl created.
     */
    fun destroy()
}

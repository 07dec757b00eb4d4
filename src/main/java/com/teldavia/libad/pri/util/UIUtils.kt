/*
 * Converts between pixels and dp using the display density.
 */
package com.teldavia.libad.pri.util

import android.content.Context

/**
 * Screen size and dp/px conversion from the context's display metrics.
 */
object UIUtils {

    fun getScreenWidthDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        // E.g. 1080 px at density 3.0 gives 360 dp.
        return metrics.widthPixels / metrics.density
    }

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Adding 0.5 before truncation rounds to the nearest value, e.g. 100 px at density 3.0 is
     * 33.33, plus 0.5 is 33.83, which truncates to 33.
     */
    fun px2dip(context: Context, pxValue: Int): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

/*
 * Reads the app's channel name from manifest meta-data, falling back to a fixed default.
 */
package com.teldavia.lib.utils

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    private const val DEFAULT_CHANNEL = "official"

    /**
     * The "UMENG_CHANNEL" meta-data of the application in the manifest, or "official" without it.
     */
    fun getUmengChannel(context: Context): String {
        return try {
            // A numeric meta-data value comes back through toString, e.g. 1001 as "1001". An empty
            // value falls back to the default too.
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString()?.takeIf { it.isNotEmpty() } ?: DEFAULT_CHANNEL
        } catch (e: Exception) {
            DEFAULT_CHANNEL
        }
    }
}

/*
 * Stores boolean flags under caller-chosen keys in one private preferences file, which is looked
 * up again from the given context on every call.
 */
package com.teldavia.wifiup.common

import android.content.Context

/**
 * App preferences: the Home tool buttons' "handled" flags.
 */
object SpHelper {
    private const val SP_NAME = "wifiup_sp"

    private fun sp(context: Context) = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * A key that was never written reads as false.
     */
    fun getHandleBtnStatus(context: Context, key: String): Boolean = sp(context).getBoolean(key, false)

    fun setHandleBtnStatus(context: Context, key: String, status: Boolean) {
        // apply updates the in-memory value at once and writes to disk in the background, so a get
        // right after this sees the new status.
        sp(context).edit().putBoolean(key, status).apply()
    }
}

/*
 * Plugin contract for QQ login: init with the app id, then forward the login page's activity
 * result.
 */
package com.teldavia.lib.plugin

import android.content.Intent

/**
 * QQ login, registered through SeptenaryLib.registerQqLoginPlugin.
 */
interface IQqLoginPlugin {
    fun init(appId: String)

    /**
     * Gets the login page's onActivityResult, forwarded by SeptenaryLib.bindQqResult.
     */
    fun bindActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

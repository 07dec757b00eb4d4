/*
 * Plugin contract: init once with the app and base URL, then upload actions from a coroutine.
 */
package com.teldavia.lib.plugin

import android.app.Application

/**
 * Reports user actions (activation, ad eCPM) to an app store's advertising platform.
 */
interface IStoreAdvertisingPlugin {
    fun init(app: Application, baseUrl: String)

    suspend fun storeAdvertisingUserActionUpload(action: Int, extra: Map<String, Any?>?)
}

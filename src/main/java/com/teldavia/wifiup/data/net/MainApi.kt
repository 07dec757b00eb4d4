/*
 * Retrofit API whose only call, a suspending POST, returns the raw body as a String.
 */
package com.teldavia.wifiup.data.net

import retrofit2.http.POST

interface MainApi {
    /**
     * 获取app配置
     */
    @POST("/system/userInformation/getDevice")
    suspend fun getAppConfig(): String
}

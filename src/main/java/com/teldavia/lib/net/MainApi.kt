/*
 * Retrofit service for the lib's backend. Every call is a suspend function that returns the parsed
 * body or throws on a network failure or a non-2xx response.
 */
package com.teldavia.lib.net

import com.teldavia.lib.data.bean.AdOptionInfo
import com.teldavia.lib.data.bean.LoginReq
import com.teldavia.lib.data.bean.LoginResp
import com.teldavia.lib.data.bean.UpdateInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The lib's backend API.
 */
interface MainApi {
    /**
     * 获取app配置：功能开关、广告位、token
     */
    @GET("/app/config")
    suspend fun getAppConfig(): AdOptionInfo

    /**
     * 通知服务端进行巨量归因上报
     */
    @POST("/app/jl/upload")
    suspend fun uploadJlRHGY()

    /**
     * 版本更新信息
     */
    @GET("/app/version")
    suspend fun checkVersionInfo(): UpdateInfo

    /**
     * Like every path here, it starts with '/', so it resolves from the host root of the base URL.
     */
    @POST("/user/login")
    suspend fun userLogin(@Body loginReq: LoginReq): LoginResp

    /**
     * Typed as Any, so any body shape is accepted as the result.
     */
    @POST("/user/logout")
    suspend fun userLogout(): Any

    /**
     * Retrofit 2.9 cannot return null from a suspend call: a "null" answer (nobody logged in)
     * fails with a KotlinNullPointerException.
     */
    @GET("/user/info")
    suspend fun getUserInfo(): LoginResp?
}

/*
 * Declares a Retrofit service for calls whose address is chosen at run time. Each method returns
 * the raw OkHttp body inside the Retrofit Response, so the caller reads and closes it.
 */
package com.teldavia.lib.net

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Requests to any address, absolute or relative to the client's base URL; the raw answer is
 * returned.
 */
interface SimpleRequestApi {
    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * FieldMap values are sent as their string form, form-URL-encoded.
     */
    @FormUrlEncoded
    @POST
    suspend fun postFormData(
        @Url url: String,
        @FieldMap params: Map<String, Any>,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>

    /**
     * The body is sent as given, with its own content type.
     */
    @POST
    suspend fun postBody(
        @Url url: String,
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>
}

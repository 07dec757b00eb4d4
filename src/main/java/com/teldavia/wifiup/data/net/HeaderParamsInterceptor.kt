/*
 * OkHttp interceptor that copies every entry of a fixed map into the request headers, then passes
 * the rebuilt request down the chain. The map is captured when the interceptor is constructed, so
 * every request through one client gets the same headers.
 */
package com.teldavia.wifiup.data.net

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderParamsInterceptor(private val mNetParas: Map<String, Any>) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = processToHeader(chain.request())
        return chain.proceed(request)
    }

    @Throws(IOException::class)
    private fun processToHeader(request: Request): Request {
        val requestBuilder = request.newBuilder()
        try {
            for (key in mNetParas.keys) {
                // addHeader appends rather than replaces, so a header already on the request ends
                // up with a second value.
                requestBuilder.addHeader(key, mNetParas[key].toString())
            }
            return buildRequest(requestBuilder)
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("make header fail-->" + e.message)
        }

    }

    private fun buildRequest(requestBuilder: Request.Builder): Request {
        return requestBuilder.build()
    }
}

/*
 * Creates the MainApi client from the inherited Retrofit factory and adds a header interceptor and
 * a logging interceptor to its OkHttp client.
 */
package com.teldavia.wifiup.data.net

import com.teldavia.lib.net.SeptenaryRetrofitServiceProvider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class RetrofitServiceProvider : SeptenaryRetrofitServiceProvider() {
    fun getBaseApi(): MainApi {
        val port = ""
        // 端口为空时不拼接 ":port"
        return genRetrofitClient("https://www.wifiup.example${port.takeIf { it.isNotEmpty() }?.let { ":$it" } ?: ""}/")
            .create(MainApi::class.java)
    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // COMMON_HEADERS is read only at this point, so it must be assigned first. Reassigning it
        // later does not reach this client.
        builder.addInterceptor(HeaderParamsInterceptor(NetConfig.COMMON_HEADERS))
        val logging = HttpLoggingInterceptor()
        // Level NONE lets requests pass through without logging anything.
        logging.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(logging)
    }
}

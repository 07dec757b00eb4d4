/*
 * Builds Retrofit clients whose OkHttp client first gets the interceptors from addInterceptors. If
 * the system property holds a valid URL, it then also gets one that sends every request to that
 * server. Answers typed String come back as raw body text, and every other type is parsed by Moshi
 * with Kotlin reflection. genRetrofitClient calls addInterceptors once for each client it builds.
 */
package com.teldavia.lib.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.Type

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds Retrofit clients; subclasses add their own interceptors in [addInterceptors].
 */
open class SeptenaryRetrofitServiceProvider {

    companion object {
        /**
         * System property naming a server (e.g. "http://127.0.0.1:8089") that receives every
         * request instead of the hosts in the code.
         */
        const val SERVER_PROPERTY = "septenary.server"
    }

    /**
     * The [SERVER_PROPERTY] setting is read here, when the client is built.
     */
    fun genRetrofitClient(baseUrl: String): Retrofit {
        val builder = OkHttpClient.Builder()
        // Subclass interceptors are added before the redirect, so OkHttp runs them first and they
        // still see the original host.
        addInterceptors(builder)
        // A missing property, blank text or anything toHttpUrlOrNull cannot parse as an http(s)
        // URL gives null, and then no redirect is added.
        System.getProperty(SERVER_PROPERTY)?.trim()?.toHttpUrlOrNull()?.let { server ->
            builder.addInterceptor(ServerInterceptor(server))
        }
        // Converter factories are asked in the order they were added: StringConverterFactory
        // claims only String, so every other type falls through to Moshi.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(StringConverterFactory)
            .addConverterFactory(
                MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            )
            .build()
    }

    open fun addInterceptors(builder: OkHttpClient.Builder) {
    }

    /**
     * Sends each request to the scheme, host and port of [server], keeping path and query.
     */
    private class ServerInterceptor(private val server: HttpUrl) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            // Only scheme, host and port are replaced, e.g. a request for /v1/list?page=2 keeps
            // that path and query on the new server.
            val url = request.url.newBuilder()
                .scheme(server.scheme).host(server.host).port(server.port).build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /**
     * Answers declared as String get the raw body text rather than a parsed JSON string.
     */
    private object StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }
}

/*
 * Builds SimpleRequest descriptions. Only a Get factory exists; Post requests are built with the
 * constructor.
 */
package com.teldavia.lib.utils

/**
 * Describes a plain HTTP request; callers send it through SimpleRequestApi.
 */
object SimpleHttpUtil {
    enum class SimpleRequestMethod {
        Get,
        Post
    }

    /**
     * body = true sends paramsMap as a JSON body, false as form fields (Post only).
     */
    class SimpleRequest(
        val method: SimpleRequestMethod,
        val url: String,
        val paramsMap: Map<String, Any>,
        val headerMap: Map<String, String>,
        val body: Boolean
    )

    /**
     * Always a Get with body false, e.g. get("user") has empty params and headers.
     */
    fun get(
        url: String,
        paramsMap: Map<String, Any> = emptyMap(),
        headerMap: Map<String, String> = emptyMap()
    ) = SimpleRequest(SimpleRequestMethod.Get, url, paramsMap, headerMap, false)
}

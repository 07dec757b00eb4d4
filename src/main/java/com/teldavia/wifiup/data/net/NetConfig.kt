/*
 * Shared mutable header map. It stays empty until assigned and is read when the HTTP client is
 * built.
 */
package com.teldavia.wifiup.data.net

object NetConfig {
    var COMMON_HEADERS: Map<String, Any> = emptyMap()
}

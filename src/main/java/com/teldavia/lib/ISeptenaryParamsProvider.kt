/*
 * Read-only values a host app supplies: identifiers, keys, version, package hash, debug flag.
 */
package com.teldavia.lib

interface ISeptenaryParamsProvider {
    val appName: String
    val uMengAppKey: String
    val csjAppId: String
    val toutiaoAppId: String
    val versionCode: Int
    val packetSha: String
    val isDebug: Boolean
}

/*
 * Mutable holder for one Wi-Fi network's display data: name, security, saved and connected flags,
 * signal level, IP address and descriptions.
 */
package com.teldavia.wifiup.data.bean

data class WifiBeanWrap(
    var name: String,
    var isEncrypt: Boolean,
    var isSaved: Boolean,
    var isConnected: Boolean,
    var encryption: String,
    var level: Int,
    var description: String,
    var ip: String,
    var description2: String,
    var SSID: String
) {
    /**
     * Prints every property in declaration order and quotes the string values.
     */
    override fun toString(): String {
        return "WifiBeanWrap(name='$name', isEncrypt=$isEncrypt, isSaved=$isSaved, isConnected=$isConnected, encryption='$encryption', level=$level, description='$description', ip='$ip', description2='$description2', SSID='$SSID')"
    }
}

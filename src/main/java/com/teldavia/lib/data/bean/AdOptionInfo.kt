/*
 * Groups the function switches and ad configs with version status, token and first flag, all
 * nullable.
 */
package com.teldavia.lib.data.bean

data class AdOptionInfo(
    var functionSwitch: MutableList<AdFunctionInfo>? = null,
    var advert: MutableList<AdConfigInfo>? = null,
    var versionStatus: Int? = 0,
    var token: String? = null,
    var firstFlag: Boolean? = false
)

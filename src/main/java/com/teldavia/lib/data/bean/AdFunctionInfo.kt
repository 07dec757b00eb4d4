package com.teldavia.lib.data.bean

/**
 * One function switch of the app config: its key, whether it is on, and an optional number
 * (e.g. the seconds in the background before a hot-launch splash ad).
 */
data class AdFunctionInfo(
    var functionKey: String? = null,
    var isOpen: Boolean? = false,
    var numValue: Int? = null
)

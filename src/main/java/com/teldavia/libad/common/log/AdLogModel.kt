/*
 * Value type for one ad log entry, passed to each loader's logFun.
 */
package com.teldavia.libad.common.log

/**
 * One ad log entry handed to the caller's logFun: message, event ([AdLogType.text]), the ad
 * source (code) id and extra params.
 */
data class AdLogModel(
    val msg: String,
    val event: String,
    val adSourceId: String?,
    val params: Map<String, Any?>?
) {
    companion object {
        /**
         * Same as the constructor; callers may use either.
         */
        fun create(msg: String, event: String, adSourceId: String?, params: Map<String, Any?>?) =
            AdLogModel(msg, event, adSourceId, params)
    }
}

/*
 * Builds the param map logged with each CSJ ad event.
 */
package com.teldavia.libadimpl.platform.csj.util

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

object LogUtil {
    /**
     * Params of one ad log entry; the eCPM fields are added once the ad has been shown.
     */
    fun getLogParams(
        adUnitId: String,
        adPositionId: String,
        dataId: String,
        showEcpm: MediationAdEcpmInfo? = null
    ): Map<String, Any?> = mutableMapOf<String, Any?>(
        "adUnitId" to adUnitId,
        "adPositionId" to adPositionId,
        "dataId" to dataId
    ).apply {
        // Without showEcpm the map holds only the three ids; after a show it also has slotId and
        // ecpm.
        showEcpm?.let {
            put("slotId", it.slotId)
            put("ecpm", it.ecpm)
        }
    }
}

/*
 * Holds one ad slot's settings, and adPlatform turns the numeric advertPlatform code into an
 * HQAdPlatform value.
 */
package com.teldavia.lib.data.bean

import com.teldavia.libad.common.HQAdPlatform

class AdData {
    var id = ""
    var advertisingSpaceId: String? = null
    var advertName: String? = null
    var advertPlatform: Int = 0
    var advertPlatformName: String? = null
    var advertType: Int? = 0

    fun adPlatform(): HQAdPlatform = HQAdPlatform.fromCode(advertPlatform)
}

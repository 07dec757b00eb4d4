package com.teldavia.lib.data.bean

/**
 * One ad space of the app config; advertType says which placement it serves (61 splash, 62
 * interstitial, 63 reward, 64 feed, 65 banner, 74 second splash, 75 hot-launch splash).
 */
data class AdConfigInfo(
    var advertType: Int? = null,
    var advertisingSpaceId: String? = null
)

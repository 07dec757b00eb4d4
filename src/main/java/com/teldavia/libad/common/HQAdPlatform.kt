/*
 * Maps backend platform codes to the ad platforms the ad layer supports.
 */
package com.teldavia.libad.common

/**
 * Ad platforms the ad layer can drive; [code] is the number the backend and AdData use.
 */
enum class HQAdPlatform(val code: Int) {
    csj(1);

    /**
     * HQBaseAdLoader.getOrCreateAdImpl skips this fallback and returns null instead.
     */
    companion object {
        /**
         * Unknown codes fall back to csj, the only platform there is.
         */
        fun fromCode(code: Int): HQAdPlatform = values().find { it.code == code } ?: csj
    }
}

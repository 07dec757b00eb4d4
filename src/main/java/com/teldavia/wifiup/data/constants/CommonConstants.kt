/*
 * Integer states for a detect-then-accelerate function, ordered 0 to 3: detecting, detected,
 * accelerating, complete.
 */
package com.teldavia.wifiup.data.constants

object CommonConstants {
    /**
     * 检测中
     */
    const val FUNCTION_DETECTING = 0

    /**
     * 检测完成
     */
    const val FUNCTION_DETECTED = 1

    /**
     * 加速中
     */
    const val FUNCTION_RUNNING = 2

    /**
     * 加速完成
     */
    const val FUNCTION_COMPLETE = 3
}

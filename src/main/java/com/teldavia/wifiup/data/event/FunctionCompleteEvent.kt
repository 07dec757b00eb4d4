/*
 * Immutable event that carries the position of the function that completed.
 */
package com.teldavia.wifiup.data.event

data class FunctionCompleteEvent(val position: Int)

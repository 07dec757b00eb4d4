/*
 * Lets a caller bound an ad load's waiting time from its own coroutine scope.
 */
package com.teldavia.libad.common.api

import kotlinx.coroutines.CoroutineScope

/**
 * Caller-side load timeout: after [timeout] seconds in [coroutineScope] the pending load is
 * cancelled and [onTimeout] is called. No timer runs when timeout <= 0 or the scope is null.
 */
interface IHQTimeOutConfig {
    /**
     * In seconds.
     */
    val timeout: Int
    val coroutineScope: CoroutineScope?
    fun onTimeout()
}

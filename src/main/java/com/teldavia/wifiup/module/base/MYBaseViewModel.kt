/*
 * View model with a three-second countdown: discountCountDown publishes 2, 1, 0 to oCountDown once
 * a second, then resets it to 3 and runs the callback; cancelCountDown stops it early and resets
 * the value.
 */
package com.teldavia.wifiup.module.base

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.teldavia.base.arch.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class MYBaseViewModel(val app: Application) : BaseViewModel(app) {
    var job: Job? = null

    // 倒计时
    val oCountDown = MutableLiveData<Long>(3L)
    fun discountCountDown(callBack: () -> Unit) {

        // 倒计时
        launch {
            // Each call replaces job, so cancelCountDown only reaches the latest countdown.
            job = launch {
                var i = 3
                while (isActive && i > 0) {
                    // If job is cancelled here, delay throws, so the reset and callBack below are
                    // skipped.
                    delay(1000)
                    i--
                    oCountDown.value = i.toLong()
                    println("剩余时间: ${oCountDown.value}秒")
                }
                job?.cancel()
                oCountDown.value = 3L
                callBack()
            }
            job?.join()
        }
    }

    fun cancelCountDown() {
        job?.let {
            if (!it.isCancelled) {
                job?.cancel()
                oCountDown.value = 3L
            }
        }
    }
}

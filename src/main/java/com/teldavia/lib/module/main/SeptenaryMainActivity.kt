/*
 * Base main activity where back never finishes it. The first press shows a hint, and a second
 * press within 2 s moves the whole task to the background.
 */
package com.teldavia.lib.module.main

import android.os.SystemClock
import androidx.viewbinding.ViewBinding
import com.teldavia.base.arch.BaseVMActivity
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.base.ktx.toast
import com.teldavia.lib.R

/**
 * Main 基类: back once shows a hint, back again within 2 s moves the task to the background.
 */
abstract class SeptenaryMainActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    private var lastBackTime: Long? = null

    override fun onBackPressed() {
        val now = SystemClock.elapsedRealtime()
        val last = lastBackTime
        // For example, presses at 10,000 and 11,500 ms are 1,500 ms apart, under 2,000, so the
        // task moves back. A press at 12,500 would instead hint again. Resetting to null makes the
        // next press hint.
        if (last != null && now - last < 2_000) {
            lastBackTime = null
            moveTaskToBack(true)
        } else {
            lastBackTime = now
            toast(getString(R.string.back_desk_hint))
        }
    }
}

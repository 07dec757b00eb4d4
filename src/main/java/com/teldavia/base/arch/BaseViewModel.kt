/*
 * Gives each view model the application context and a main-thread coroutine scope. It registers
 * with the default EventBus when isNeedEventBus() returns true, and onCleared undoes both.
 */
package com.teldavia.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * View model with its own coroutine scope (Dispatchers.Main + SupervisorJob), cancelled in
 * onCleared.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app),
    CoroutineScope by MainScope() {

    /** The application context. */
    val mContext: Context = app.applicationContext

    init {
        // Registered for the whole life of the view model when the subclass asks for it.
        if (isNeedEventBus()) EventBus.getDefault().register(this)
    }

    /**
     * Called from the base init, before a subclass's own properties are initialised, so an
     * override must not read them.
     */
    open fun isNeedEventBus(): Boolean = false

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        cancel()
    }
}

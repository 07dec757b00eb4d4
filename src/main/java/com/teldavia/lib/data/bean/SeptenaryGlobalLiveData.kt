/*
 * Holds one process-wide UserLiveData. setUserInfo can be called from any thread, because off the
 * main thread it posts the value instead of setting it.
 */
package com.teldavia.lib.data.bean

import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * App-wide live data shared by the lib's screens.
 */
object SeptenaryGlobalLiveData {
    val oSeptenaryUserLiveData = UserLiveData()

    /**
     * The logged-in user, or null when logged out.
     */
    class UserLiveData : LiveData<LoginResp?>() {
        /**
         * Sets the value at once on the main thread, otherwise posts it there.
         */
        fun setUserInfo(user: LoginResp?) {
            // A post lands later, so reading value right after an off-main call still returns the
            // old user.
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(user) else postValue(user)
        }
    }
}

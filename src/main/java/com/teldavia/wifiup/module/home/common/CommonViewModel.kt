/*
 * Holds the FunctionInfo taken from the fragment's arguments and the status LiveData that
 * CommonFragment's layouts and run logic read and set.
 */
package com.teldavia.wifiup.module.home.common

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.teldavia.wifiup.data.bean.FunctionInfo
import com.teldavia.wifiup.data.constants.CommonConstants
import com.teldavia.wifiup.data.constants.IntentConstants
import com.teldavia.wifiup.module.base.MYBaseViewModel

class CommonViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    var functionInfo: FunctionInfo? = null
    /**
     * Detected before the run, running, then complete.
     */
    val functionStatus = MutableLiveData<Int>(CommonConstants.FUNCTION_DETECTED)

    init {
        // functionInfo stays null if the bundle has no entry under this key.
        functionInfo = bundle.getParcelable(IntentConstants.INTENT_COMMON_FUNCTION)
    }

}

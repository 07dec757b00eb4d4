package com.teldavia.lib.module.mine

import android.app.Application
import com.teldavia.base.arch.BaseViewModel

/**
 * Base view model of the mine page; holds no state.
 */
open class SeptenaryMineViewModel(app: Application) : BaseViewModel(app)

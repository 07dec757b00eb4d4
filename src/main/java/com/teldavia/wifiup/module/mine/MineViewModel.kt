package com.teldavia.wifiup.module.mine

import android.app.Application

import com.teldavia.lib.module.mine.SeptenaryMineViewModel

/**
 * Mine tab view model that adds nothing to SeptenaryMineViewModel.
 */
class MineViewModel(app: Application) : SeptenaryMineViewModel(app)

package com.teldavia.wifiup.module.main

import android.app.Application

import com.teldavia.wifiup.data.net.MainApi
import com.teldavia.wifiup.module.base.MYBaseViewModel

/**
 * Koin-built view model for MainActivity that adds only the mainApi dependency to MYBaseViewModel.
 */
class MainViewModel(app: Application, val mainApi: MainApi) : MYBaseViewModel(app)

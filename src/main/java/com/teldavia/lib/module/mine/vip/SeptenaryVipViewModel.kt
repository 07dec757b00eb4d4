/*
 * View model for the VIP screen, built from an Application and a MainApi.
 */
package com.teldavia.lib.module.mine.vip

import android.app.Application
import com.teldavia.base.arch.BaseViewModel
import com.teldavia.lib.net.MainApi

class SeptenaryVipViewModel(app: Application, mainApi: MainApi) : BaseViewModel(app) {

}

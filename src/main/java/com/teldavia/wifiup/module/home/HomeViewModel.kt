/*
 * Holds the home screen's state as LiveData: network status, four shortcut-button states,
 * permission status, current SSID and a hint text. The check-and-enable methods run a caller's
 * action only when the GPS provider or WiFi is on. Otherwise they set the hint and open the
 * matching system settings screen. Because isNeedEventBus returns true, onEvent receives
 * FunctionCompleteEvent on the main thread and passes its position to the registered
 * ViewModelAction. onCleared destroys the scanner wrapper.
 */
package com.teldavia.wifiup.module.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.iwdael.wifimanager.IWifiManager
import com.teldavia.wifiup.common.SpHelper
import com.teldavia.wifiup.data.bean.WifiBeanWrap
import com.teldavia.wifiup.data.event.FunctionCompleteEvent
import com.teldavia.wifiup.module.base.MYBaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeViewModel(app: Application) : MYBaseViewModel(app) {
    val netStatus = MutableLiveData(true)//网络连接状态

    /**
     * 首页功能快捷按钮状态
     */
    var oHandleBtnStatus1: MutableLiveData<Boolean> = MutableLiveData(
        SpHelper.getHandleBtnStatus(
            app,
            "sp_handle_status_btn_01"
        )
    )
    var oHandleBtnStatus2: MutableLiveData<Boolean> = MutableLiveData(
        SpHelper.getHandleBtnStatus(
            app,
            "sp_handle_status_btn_02"
        )
    )
    var oHandleBtnStatus3: MutableLiveData<Boolean> = MutableLiveData(
        SpHelper.getHandleBtnStatus(
            app,
            "sp_handle_status_btn_03"
        )
    )
    var oHandleBtnStatus4: MutableLiveData<Boolean> = MutableLiveData(
        SpHelper.getHandleBtnStatus(
            app,
            "sp_handle_status_btn_04"
        )
    )

    val wifiProtectorPosition = 3//wifi保护神服务的位置

    var oPermissionStatus: MutableLiveData<Boolean> =
        MutableLiveData(false)//权限是否通过的状态 true代表通过，false代表被拒绝
    var oWifiList: MutableList<WifiBeanWrap> = arrayListOf()//获取wifi信息

    val currentWifiSSID = MutableLiveData<String?>(null)//当前获取到的wifi连接的ssid

    /**
     * Created at construction with the base class's mContext, and released in onCleared.
     */
    var iWifiManager: IWifiManager? = com.iwdael.wifimanager.WifiManager.create(mContext)
    var mWifiManager: WifiManager? =
        mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    val openWiFiHint = MutableLiveData("授予必要权限")

    fun isGpsEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun openGpsSettings(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }

    fun checkAndEnableGps(context: Context, action: () -> Unit) {

        // When GPS is off the action is dropped, not queued, so the caller has to call this again
        // after the user returns from settings.
        if (!isGpsEnabled(context)) {
            openWiFiHint.value = "请打开定位开关"

            openGpsSettings(context)
        } else {
            action()
        }
    }

    fun openWifiSettings(context: Context) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        context.startActivity(intent)
    }

    fun isWifiEnabled(context: Context): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    fun checkAndEnableWifi(context: Context, action: () -> Unit) {

        // Same pattern as checkAndEnableGps: the action runs only if WiFi is already on at call
        // time.
        if (!isWifiEnabled(context)) {
            openWiFiHint.value = "请打开WIFI开关"

            openWifiSettings(context)
        } else {
            action()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FunctionCompleteEvent) {
        mViewModelAction?.refreshBtn(event.position, true)
    }

    /**
     * Holds one receiver at a time, and each setViewModelAction call replaces the previous one.
     */
    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.mViewModelAction = viewModelAction
    }

    interface ViewModelAction {
        fun refreshBtn(position: Int, minusFlag: Boolean)
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /** The WiFi scanner keeps listening for scan changes until the screen is gone. */
    override fun onCleared() {
        super.onCleared()
        // The safe call skips destroy if iWifiManager was set to null.
        iWifiManager?.destroy()
    }
}

/*
 * Runs the home screen: it lists nearby Wi-Fi networks, ties scanning to location permission (and,
 * from Android 10, to GPS and Wi-Fi being turned on), opens feature pages and runs a network speed
 * test. Scan results arrive through the listener set in initWifi. They are copied into the view
 * model's list and bound to a newly built adapter. Feature buttons and the speed test can first
 * pass through a reward-ad unlock, decided by AdOptionUtils. The speed test pairs a background
 * ping with a transfer whose progress callbacks turn a dial needle through mHandler, and speedFlag
 * blocks a new test while progress is arriving.
 */
package com.teldavia.wifiup.module.home

import android.annotation.SuppressLint
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.teldavia.base.arch.list.adapter.CommonAdapter
import com.teldavia.base.arch.list.adapter.OnItemClickListener
import com.teldavia.base.ktx.toast
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.permission.SeptenaryPermissionKtx
import com.teldavia.wifiup.BR
import com.teldavia.wifiup.MyApplication
import com.teldavia.wifiup.R
import com.teldavia.wifiup.common.ListHelper
import com.teldavia.wifiup.common.SpHelper
import com.teldavia.wifiup.data.adapter.showVideoUnlock
import com.teldavia.wifiup.data.bean.FunctionInfo
import com.teldavia.wifiup.data.bean.WifiBeanWrap
import com.teldavia.wifiup.data.constants.AdConstants
import com.teldavia.wifiup.databinding.FragmentHomeBinding
import com.teldavia.wifiup.module.base.MYBaseFragment
import com.teldavia.wifiup.module.home.common.CommonFragment
import com.teldavia.wifiup.utils.PhoneInfoUtil
import com.teldavia.wifiup.utils.SpeedInterface
import com.teldavia.wifiup.utils.TransferUploadObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.UnknownHostException
import java.text.DecimalFormat

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>(), HomeViewModel.ViewModelAction {


    /**
     * Koin provides the view model lazily on first access. The view model holds the Wi-Fi
     * managers, the LiveData the layout binds to, and the list shown in the RecyclerView.
     */
    override val mViewModel: HomeViewModel by viewModel()


    /**
     * Set by toClickWifi before each CommonFragment.start. It holds the last feature page that was
     * built.
     */
    private lateinit var functionInfo: FunctionInfo


    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The binding gets the fragment as page and the view model as viewModel, so layout click
        // handlers can call public methods here such as onClickPermission, onClickWiFI and
        // onClickTest. The fragment is also registered as the view model's action callback, which
        // is how refreshBtn is reached.
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewModel.setViewModelAction(this)



        // The change listener is registered before any scan is started, so results from the scans
        // below reach it. Without permission no scan starts here; the user has to go through
        // onClickPermission first.
        initWifi()
        if (XXPermissions.isGranted(requireContext(), *PERMISSIONS)) {
            mViewModel.iWifiManager?.openWifi()
            mViewModel.iWifiManager?.scanWifi()
            mViewModel.mWifiManager?.startScan()
        }

    }

    private fun initWifi() {
        // Every scan result replaces the list and the adapter. An empty result is ignored
        // completely, so the previous list stays on screen.
        mViewModel.iWifiManager?.setOnWifiChangeListener { it ->
            if (it.isNotEmpty()) {


                // The permission flag turns true only when the system Wi-Fi radio reports
                // WIFI_STATE_ENABLED. A list that arrives while the radio is in another state
                // leaves the flag unchanged.
                if (mViewModel.mWifiManager?.wifiState == WifiManager.WIFI_STATE_ENABLED)
                    mViewModel.oPermissionStatus.value = true
                // The list is cleared before it is refilled, so networks from earlier scans do not
                // pile up. Each scan entry is copied field by field into a WifiBeanWrap for data
                // binding.
                mViewModel.oWifiList.clear()
                it.forEach {
                    mViewModel.oWifiList.add(
                        WifiBeanWrap(
                            name = it.name(),
                            isEncrypt = it.isEncrypt(),
                            isSaved = it.isSaved(),
                            isConnected = it.isConnected(),
                            encryption = it.encryption(),
                            level = it.level(),
                            description = it.description(),
                            description2 = it.description2(),
                            ip = it.ip(),
                            SSID = it.SSID()
                        )
                    )
                }

                // The last connected entry wins. If no entry is connected, currentWifiSSID keeps
                // its old value and is not cleared.
                it.forEach {
                    if (it.isConnected()) {
                        mViewModel.currentWifiSSID.value = it.name()

                    }
                }


                // A one-column vertical staggered grid lays items out like a plain vertical list.
                // The layout manager and the adapter are replaced on every non-empty scan.
                mViewBinding.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

                mViewBinding.recyclerView.adapter = object :
                    CommonAdapter<WifiBeanWrap>(
                        ListHelper.getSimpleItemCallback(),
                        BR.viewModel,
                        BR.onItemClickListener,
                        onItemClickListener = object : OnItemClickListener<WifiBeanWrap> {
                            override fun onItemClick(
                                view: View,
                                t: WifiBeanWrap,
                                position: Int
                            ) {

                                // Only a click whose view id is tv_wifi_is_show does anything.
                                // Clicking the network that is already connected is ignored, and
                                // any other network opens the system Wi-Fi settings.
                                if (mViewModel.oWifiList.isEmpty() && mViewModel.oWifiList.size != 0
                                    && mViewModel.iWifiManager != null
                                ) {
                                    toast("WiFi信息正在更新中,请稍后...")
                                    mViewModel.iWifiManager =
                                        com.iwdael.wifimanager.WifiManager.create(
                                            requireContext()
                                        )
                                    mViewModel.iWifiManager!!.scanWifi()
                                    return
                                }
                                when (view.id) {
                                    R.id.tv_wifi_is_show -> {
                                        if (t.isConnected) return
                                        gotoWifi()
                                    }
                                }
                            }
                        }
                    ) {

                    // All rows use the same item layout whatever the view type.
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.item_wifi
                    }
                }


                (mViewBinding.recyclerView.adapter as CommonAdapter<WifiBeanWrap>).submitList(
                    mViewModel.oWifiList
                )

                Timber.e("####OnWifiChangeListener#####")
                Timber.e(Gson().toJson(mViewModel.oWifiList))
            }
        }

    }

    /**
     * Opens the system Wi-Fi settings screen, where the user picks and joins a network. This
     * fragment does not connect to networks itself.
     */
    fun gotoWifi() {
        startActivity(android.content.Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))


    }


    /**
     * Android版本是否是targetVersion或以上
     */
    fun isAndroidTarget(targetVersion: Int): Boolean {
        // For example, with targetVersion Q (API 29) this returns true on Android 10 and later and
        // false on Android 9.
        return android.os.Build.VERSION.SDK_INT >= targetVersion

    }

    /**
     * Android 10 and later goes through the GPS, Wi-Fi and permission chain. Older versions only
     * need the location permission.
     */
    fun onClickPermission() {
        if (isAndroidTarget(android.os.Build.VERSION_CODES.Q)) {
            getPermissionFromQ()
        } else {
            getPermissionBelowQ()
        }


    }


    /**
     * Both the already-granted path and the grant callback do the same three things: mark
     * permission as given, turn Wi-Fi on, and start both the library scan and the system scan.
     */
    fun getPermissionBelowQ() {
        if (XXPermissions.isGranted(requireContext(), *PERMISSIONS)) {
            mViewModel.oPermissionStatus.value = true
            mViewModel.iWifiManager?.openWifi()
            mViewModel.iWifiManager?.scanWifi()
            mViewModel.mWifiManager?.startScan()
        } else {

            SeptenaryPermissionKtx.requestPermissionsWithDescription(
                fragment = this,
                permissions = PERMISSIONS.toList(),
                title = "相关权限说明：\n用于获取附近的免费WiFi列表",
                subtitle = "需要同意权限才能获取附近的免费WiFi列表"
            ) {
                mViewModel.oPermissionStatus.value = true
                mViewModel.iWifiManager?.openWifi()
                mViewModel.iWifiManager?.scanWifi()
                mViewModel.mWifiManager?.startScan()
            }

        }

    }

    /**
     * Each step runs inside the callback passed to the step before it. Scanning is therefore
     * requested only from the innermost callback, after the GPS check, the Wi-Fi check and the
     * permission request. The hint text is also switched only there.
     */
    fun getPermissionFromQ() {
        mViewModel.checkAndEnableGps(requireContext()) {
            mViewModel.checkAndEnableWifi(requireContext()) {
                getPermission(
                    PERMISSIONS,
                    "未获得权限,无法获取WiFi列表"
                ) {
                    mViewModel.openWiFiHint.value = "获取WiFi列表"
                    mViewModel.oPermissionStatus.value = true

                    mViewModel.iWifiManager?.openWifi()
                    mViewModel.iWifiManager?.scanWifi()
                    mViewModel.mWifiManager?.startScan()
                }
            }
        }
    }


    /**
     * If every permission in actionSwitcher is already granted, action runs right away. Otherwise
     * action runs from the grant callback of the request dialog, with hint shown as the subtitle.
     * In both cases oPermissionStatus is set first.
     */
    fun getPermission(
        actionSwitcher: Array<String>,
        hint: String,
        action: () -> Unit
    ) {
        if (XXPermissions.isGranted(requireContext(), actionSwitcher)) {
            mViewModel.oPermissionStatus.value = true
            action()
        } else {
            SeptenaryPermissionKtx.requestPermissionsWithDescription(
                fragment = this,
                permissions = actionSwitcher.toList(),
                title = "相关权限说明：\n用于获取附近的免费WiFi列表",
                subtitle = hint
            ) {
                mViewModel.oPermissionStatus.value = true
                action()
            }
        }

    }

    /**
     * Only fine location is asked for. onFragmentCreated, getPermissionBelowQ and
     * getPermissionFromQ all check or request this array.
     */
    val PERMISSIONS = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Only a result with this request code triggers a rescan. resultCode and data are not read, so
     * the scan runs whether or not the user granted anything.
     */
    private val WIFI_STATS_PERMISSION_CODE = 2 //wifi使用情况权限请求码

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: android.content.Intent?
    ) {
        if (requestCode == WIFI_STATS_PERMISSION_CODE) {
            mViewModel.iWifiManager?.scanWifi()
            mViewModel.mWifiManager?.startScan()
        }
    }

    /**
     * If the reward-ad unlock is enabled, toClickWifi runs as the last callback after the unlock
     * dialog and the reward ad. Otherwise it runs at once.
     */
    fun onClickWiFI(position: Int) {
        if (AdOptionUtils.adIsShow(AdConstants.REWARD_AD_UNLOCK_RESOURCE)) {
            showVideoUnlock(requireActivity()) {
                showRewadAd(requireActivity()) {
                    toClickWifi(position)
                }
            }
        } else {
            toClickWifi(position)
        }
    }

    /**
     * Maps a feature button position to a full page configuration and opens CommonFragment with
     * it.
     */
    fun toClickWifi(position: Int) {
        // Only positions 0 to 4 assign functionInfo. For any other position, the start below
        // reuses the previous value. If none was set yet, the lateinit access throws
        // UninitializedPropertyAccessException.
        when (position) {
            0 -> {
                functionInfo = FunctionInfo(
                    "防蹭网",//标题
                    R.drawable.ic_circle,//标题图标
                    "立即优化",//优化Button标题
                    "正在优化...",//正在优化Button标题
                    R.drawable.ic_circle,//正在优化图标
                    R.drawable.ic_circle,//动效图标
                    listOf(
                        "网络分享安全状态",
                        "网络状态保护",
                        "连接设备检测",
                        "设备安全加密"
                    ),//列表标题
                    String.format("已清理%d台可疑设备", (3..9).random()),
                    "保护已开启",
                    R.drawable.shape_page_red,
                    R.drawable.shape_red_27r,
                    0,
                    false,
                    R.drawable.ic_home_1_1,
                    R.drawable.ic_home_1_1,
                    0,
                    0,
                    R.drawable.ic_home5
                )
            }
            1 -> {
                functionInfo = FunctionInfo(
                    "信号增强",//标题
                    R.drawable.enhance_before_ic,//标题图标
                    "立即增强",//优化Button标题
                    "正在优化...",//正在优化Button标题
                    R.drawable.enhance_before_ic,//正在优化图标
                    R.drawable.enhance_before_ic,//动效图标
                    listOf(
                        "内置天线网络",
                        "直放站系统优化",
                        "弱信号弥补",
                        "VPN信号加强"
                    ),//列表标题
                    "信号增强成功",
                    "打游戏、刷视频更畅通",
                    R.drawable.ic_yellow_bg,
                    R.drawable.shape_orange_8r,
                    1,
                    false,
                    R.drawable.ic_home1,
                    R.drawable.ic_home1,
                    R.drawable.ic_home3,
                    0,
                    R.drawable.ic_home5
                )
            }
            2 -> {
                functionInfo = FunctionInfo(
                    "安全检测",//标题
                    R.drawable.ic_circle,//标题图标
                    "立即优化",//优化Button标题
                    "正在优化...",//正在优化Button标题
                    R.drawable.net_acc_running_ic,//正在优化图标
                    R.drawable.net_acc_running_anim,//动效图标
                    listOf(
                        "支付软件安全存在风险",
                        "支付密码疑似泄漏",
                        "支付环境存在异常",
                        "支付链接疑似被攻击",
                    ),//列表标题
                    "当前网络状态安全",
                    "网络传输安全保护已开启",
                    R.drawable.ic_pay_bg,
                    R.drawable.shape_blue_27r,
                    2,
                    true,
                    R.drawable.ic_pay_1_1,
                    R.drawable.ic_pay_1_1,
                    0,
                    0,
                    R.drawable.ic_home5
                )
            }
            // Positions 3 and 4 give the same configuration except for the sixteenth argument.
            // Position 3 passes mViewModel.wifiProtectorPosition, while 0, 1, 2 and 4 pass their
            // own position number.
            3 -> {
                functionInfo = FunctionInfo(
                    "WiFi保镖",//标题
                    R.drawable.wifi_protector_before_ic,//标题图标
                    "立即优化",//优化Button标题
                    "正在优化...",//正在优化Button标题
                    R.drawable.wifi_protector_before_ic,//正在优化图标
                    R.drawable.wifi_protector_before_ic,//动效图标
                    listOf(
                        "网络传输数据监测",
                        "无线信号监测",
                        "异常插件屏蔽",
                        "网络节点分析"
                    ),//列表标题
                    "当前网络状态安全",
                    "网络传输安全保护已开启",
                    R.drawable.ic_pay_bg,
                    R.drawable.shape_blue_27r,
                    mViewModel.wifiProtectorPosition,
                    false,
                    R.drawable.ic_protector_1_1,
                    R.drawable.ic_protector_1_1,
                    0,
                    0,
                    R.drawable.ic_home5
                )
            }
            4 -> {
                functionInfo = FunctionInfo(
                    "WiFi保镖",//标题
                    R.drawable.wifi_protector_before_ic,//标题图标
                    "立即优化",//优化Button标题
                    "正在优化...",//正在优化Button标题
                    R.drawable.wifi_protector_before_ic,//正在优化图标
                    R.drawable.wifi_protector_before_ic,//动效图标
                    listOf(
                        "网络传输数据监测",
                        "无线信号监测",
                        "异常插件屏蔽",
                        "网络节点分析"
                    ),//列表标题
                    "当前网络状态安全",
                    "网络传输安全保护已开启",
                    R.drawable.ic_pay_bg,
                    R.drawable.shape_blue_27r,
                    4,
                    false,
                    R.drawable.ic_protector_1_1,
                    R.drawable.ic_protector_1_1,
                    0,
                    0,
                    R.drawable.ic_home5
                )
            }


        }

        CommonFragment.start(this, functionInfo)
    }

    /**
     * The position numbers do not follow the key suffixes in order: 1 maps to 01, 2 to 04, 3 to 02
     * and 4 to 03. Each case saves a true flag through SpHelper and posts it to the matching
     * LiveData. postValue can be called from any thread and delivers on the main thread. Any other
     * position does nothing.
     */
    override fun refreshBtn(position: Int, minusFlag: Boolean) {
        when (position) {
            1 -> {
                SpHelper.setHandleBtnStatus(requireActivity(), "sp_handle_status_btn_01", true)
                mViewModel.oHandleBtnStatus1.postValue(true)
            }
            2 -> {
                SpHelper.setHandleBtnStatus(requireActivity(), "sp_handle_status_btn_04", true)
                mViewModel.oHandleBtnStatus4.postValue(true)
            }
            3 -> {
                SpHelper.setHandleBtnStatus(requireActivity(), "sp_handle_status_btn_02", true)
                mViewModel.oHandleBtnStatus2.postValue(true)
            }
            4 -> {
                SpHelper.setHandleBtnStatus(requireActivity(), "sp_handle_status_btn_03", true)
                mViewModel.oHandleBtnStatus3.postValue(true)
            }

        }

    }


    //-----------WIFI测试-----------///

    var mHandler = Handler()
    /**
     * The size last reported when the download finished. It is written but not read in this class.
     */
    private var downloadSpeed = 0.0
    /**
     * The size last reported when the upload finished. It is written but not read in this class.
     */
    private var uploadSpeed = 0.0
    /**
     * The latest progress value from either transfer callback. The delayed UI updates and
     * setSpeedResultText read it when they run, not when they are posted.
     */
    private var size = 0f
    /**
     * Set to true by the first progress callback and cleared only when the upload finishes, so
     * onClickTest ignores taps in between.
     */
    private var speedFlag = false

    /**
     * netStatus is false only when PhoneInfoUtil reports the exact "none" network type string.
     * Only in that case is the button text changed to say the network is not connected.
     */
    private fun changeNetTv() {
        val netType = PhoneInfoUtil.getNetType(requireContext())
        mViewModel.netStatus.value = netType != "无"
        if (mViewModel.netStatus.value == false) {
            mViewBinding.btnSpeed.text = "网络未连接"
        }

    }


    /**
     * The network type is checked again right after changeNetTv. With no network the test stops
     * with a toast. Otherwise the test starts, behind the reward-ad unlock when that is enabled.
     */
    fun onClickTest(view: View) {
        if (speedFlag) return
        changeNetTv()
        if (PhoneInfoUtil.getNetType(requireContext()) == "无") {
            toast("暂无网络请稍后重试")
        } else {
            if (AdOptionUtils.adIsShow(AdConstants.REWARD_AD_UNLOCK_RESOURCE)) {
                showVideoUnlock(requireActivity()) {
                    showRewadAd(requireActivity()) {
                        testWifi()
                    }
                }
            } else {
                testWifi()
            }

        }

    }

    /**
     * Labels the button as testing, then starts the ping and the transfer. The button text changes
     * back only in setSpeedResultText.
     */
    fun testWifi() {
        mViewBinding.btnSpeed.text = "测速中..."
        downloadFile()
    }


    /**
     * The ping runs on its own thread and does not wait for the transfer. Only exceptions thrown
     * while building, initialising or starting the transfer reach these catch blocks. Failures
     * inside later callbacks or the ping thread do not.
     */
    private fun downloadFile() {
        try {
            getNetworkDelay();

            val transferUploadObject =
                TransferUploadObject(object : SpeedInterface {
                    // Each progress value is shown 100 ms later on mHandler's thread, and the
                    // delayed block reads whatever size holds at that moment.
                    override fun onDownloadSpeed(complete: Long) {
                        speedFlag = true
                        size = complete.toFloat()
                        mHandler.postDelayed(
                            {

                                // The needle maps 0 to 20480 units onto 250 degrees, starting at
                                // -120. For example, size 10240 gives 10240/20480·250−120 = 5°,
                                // and 20480 gives 130°. Larger values are not clamped.
                                var angle = (size / (1024 * 20)) * 250 + -120
                                var decimalFormat = DecimalFormat("0.0")

                                // "0.0" keeps one decimal place. For example, size 1536 is shown
                                // as "1.5".
                                mViewBinding.tvSpeed.text = decimalFormat.format(size / 1024F)

                                // The pivot is centred horizontally and placed half the view's
                                // width above its bottom edge, so the needle turns around a point
                                // near its base and not around the view's centre.
                                mViewBinding.ivPointer.pivotX =
                                    mViewBinding.ivPointer.width / 2f
                                mViewBinding.ivPointer.pivotY =
                                    mViewBinding.ivPointer.height - mViewBinding.ivPointer.width / 2f

                                mViewBinding.ivPointer.rotation = angle
                            }, 100
                        )
                    }

                    // Saves the last progress value as the download result and shows it. speedFlag
                    // stays true here.
                    override fun onDownloadFinish() {
                        downloadSpeed = size.toDouble()

                        setSpeedResultText(mViewBinding.tvSpeed)
                    }

                    // Same display logic as the download progress: the text is formatted first,
                    // then the needle is rotated by the same angle formula.
                    override fun onUploadSpeed(complete: Long) {
                        speedFlag = true
                        size = complete.toFloat()
                        mHandler.postDelayed(
                            {
                                var decimalFormat = DecimalFormat("0.0")

                                mViewBinding.tvSpeed.text = decimalFormat.format(size / 1024F)
                                var angle = (size / (1024 * 20)) * 250 + -120
                                mViewBinding.ivPointer.pivotX =
                                    mViewBinding.ivPointer.width / 2f
                                mViewBinding.ivPointer.pivotY =
                                    mViewBinding.ivPointer.height - mViewBinding.ivPointer.width / 2f

                                mViewBinding.ivPointer.rotation = angle

                            }, 100
                        )
                    }

                    // Clearing speedFlag here is what lets onClickTest start a new test.
                    override fun onUploadFinish() {
                        speedFlag = false

                        uploadSpeed = size.toDouble()
                        setSpeedResultText(mViewBinding.tvSpeed)
                    }
                })



            // The transfer gets the hosting activity and the appOss object held by MyApplication.
            // The cast fails if the application class is something else.
            transferUploadObject.initService(
                this.activity,
                (requireActivity().application as MyApplication).appOss
            )

            // Starts the transfer. Its progress and finish callbacks drive the UI updates above.
            transferUploadObject.downloadFile()
        } catch (e: UnknownHostException) {
            Log.e("SpeedFragment", "Unable to resolve host: " + e.message, e)
            toast("无法解析服务器地址，请检查网络连接")
        } catch (e: Exception) {
            Log.e("SpeedFragment", "Error downloading file: " + e.message, e)
            toast("下载文件时出错，请稍后再试")
        }
    }


    private fun setSpeedResultText(view: TextView) {
        // The Handler was created on the fragment's thread, so this posts the text and pointer
        // change through that thread's looper. Progress updates still pending would run after the
        // result and turn the needle away from its resting angle, so they are dropped first.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(
            {
                // The text shows the current size, which is the value the finish callback just
                // saved.
                var decimalFormat = DecimalFormat("0.0")

                view.text = decimalFormat.format(size / 1024F)

                // Only the main speed text view triggers the button relabel and the needle reset.
                // Every call here passes tvSpeed.
                if (view == mViewBinding.tvSpeed) {
                    mViewBinding.btnSpeed.text = "再测一次"
                    initPointer()
                }

            }, 0
        )
    }


    /**
     * Puts the pivot at the same point as the progress updates, then rotates to -138°. That is 18°
     * below the -120° reading that a size of 0 gives.
     */
    private fun initPointer() {
        mViewBinding.ivPointer.pivotX =
            mViewBinding.ivPointer.width / 2f
        mViewBinding.ivPointer.pivotY =
            mViewBinding.ivPointer.height - mViewBinding.ivPointer.width / 2f
        mViewBinding.ivPointer.rotation = -138f

    }

    //Ping测试延迟
    private fun getNetworkDelay() {
        // Receives the parsed delay string. handleMessage only calls the superclass, so the value
        // is not displayed.
        val handler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }

        // Runs the ping on a plain background thread so the blocking process output read does not
        // happen on the fragment's thread.
        val thread: Thread = object : Thread() {
            override fun run() {
                super.run()
                try {
                    val domain = "baidu.com"
                    // -c 4 sends four echo requests, then ping prints a summary and exits, which
                    // ends the output stream.
                    val command = "ping -c 4 " + domain
                    val process: Process =
                        Runtime.getRuntime().exec(command)
                    val reader =
                        BufferedReader(InputStreamReader(process.inputStream))
                    while (true) {
                        // end of the ping output
                        val line = reader.readLine() ?: break
                        Log.e("netping", "readLine:$line")
                        // For a summary line such as "rtt min/avg/max/mdev =
                        // 10.123/12.456/15.789/1.234 ms", the first "/" at or after index 20 is
                        // the one after the min value. The text from there up to the next "." is
                        // "12", so the message carries "12ms". Only the integer part of the
                        // average is kept.
                        if (line.contains("avg")) {
                            var index = line.indexOf("/", 20)
                            var last = line.indexOf(".", index)
                            val substring = line.substring(index + 1, last)
                            val deley = "${substring}ms"
                            val msg = Message()
                            msg.obj = deley
                            handler.sendMessage(msg)
                            reader.close()
                        }
                    }
                    // The output ended without a summary line: the reader and process are released.
                    reader.close()
                    // Ends the ping process if it is still running. An IOException, for example
                    // from exec or a read, skips this and is only printed.
                    process.destroy()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // The thread is started and not tracked, so it can keep running after the fragment's view
        // is gone.
        thread.start()
    }

}

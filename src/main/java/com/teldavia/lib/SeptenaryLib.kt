/*
 * Central singleton that holds the library configuration and the optional WeChat, QQ and
 * store-advertising plugins, and exposes login, update-check and event-reporting entry points. The
 * register methods fill private nullable plugin fields, and each feature checks its field, doing
 * nothing or reporting no support when it is null. Registration methods that need an Application
 * get it from Koin, so Koin must be started first. Update info is fetched from MainApi and kept in
 * memory after the first non-null result.
 */
package com.teldavia.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.teldavia.lib.common.BaseSpHelper
import com.teldavia.lib.data.bean.LoginChannel
import com.teldavia.lib.data.bean.LoginResp
import com.teldavia.lib.data.bean.UpdateInfo
import com.teldavia.lib.net.MainApi
import com.teldavia.lib.plugin.IQqLoginPlugin
import com.teldavia.lib.plugin.IStoreAdvertisingPlugin
import com.teldavia.lib.plugin.IWeChatLoginPayPlugin
import com.teldavia.lib.utils.ChannelUtil

import org.koin.java.KoinJavaComponent.inject

import timber.log.Timber

object SeptenaryLib {
    const val ERROR_CODE_UNKNOWN = 10000
    const val ERROR_CODE_UNREGISTER = 10001
    const val ERROR_CODE_NOT_INSTALL = 10002
    const val ERROR_CODE_USER_CANCEL = 10003
    const val ERROR_CODE_USER_UNLOGIN = 10004

    /**
     * Null until the matching register method runs; isSupportLogin and the forwarding methods
     * treat null as not available.
     */
    private var mIWeChatLoginPayPlugin: IWeChatLoginPayPlugin? = null
    private var mIQqLoginPlugin: IQqLoginPlugin? = null
    private var mStoreAdvertisingPlugin: IStoreAdvertisingPlugin? = null

    /**
     * Starts as a default SeptenaryConfig and is replaced only by init with a non-null argument.
     */
    internal var septenaryConfig: SeptenaryConfig = SeptenaryConfig()

    /**
     * Cached result of checkVersionInfo; once non-null, queryUpdateInfo never calls the network
     * again.
     */
    private var mUpdateInfo: UpdateInfo? = null


    fun init(septenaryConfig: SeptenaryConfig? = null) {
        // Passing null, or no argument, keeps the current configuration.
        if (septenaryConfig != null) {
            SeptenaryLib.septenaryConfig = septenaryConfig
        }
    }

    /**
     * 注册微信登录支付插件
     */
    fun registerWechatLoginPayPlugin(
        iWeChatLoginPayPlugin: IWeChatLoginPayPlugin,
        appId: String,
        appSecret: String
    ) {
        this.mIWeChatLoginPayPlugin = iWeChatLoginPayPlugin
        iWeChatLoginPayPlugin?.init(inject(Application::class.java).value, appId, appSecret)
    }

    /**
     * 注册QQ登录插件
     */
    fun registerQqLoginPlugin(iQqLoginPlugin: IQqLoginPlugin, appId: String) {
        this.mIQqLoginPlugin = iQqLoginPlugin
        iQqLoginPlugin?.init(appId)
    }

    /**
     * 获取渠道id
     */
    fun getUmengChannel(context: Context): String {
        return ChannelUtil.getUmengChannel(context)
    }

    /**
     * 用户是否登录
     */
    fun userIsLogin(context: Context): Boolean {
        return getUserInfo(context) != null
    }

    /**
     * 用户是否vip
     */
    fun userIsVip(context: Context): Boolean {
        return false
    }

    /**
     * 是否需要更新版本
     */
    suspend fun isNeedUpdateVesion(): Boolean {
        // An update is reported only when the cached info has a non-empty download link; a failed
        // query leaves the info null, giving false.
        queryUpdateInfo()
        val downloadLink = mUpdateInfo?.downloadLink
        return downloadLink != null && downloadLink.isNotEmpty()
    }

    /**
     * 查询版本更新信息
     */
    private suspend fun queryUpdateInfo() {
        if (mUpdateInfo != null) {
            return
        }
        try {
            // On an exception mUpdateInfo stays null, so the next call retries the request.
            mUpdateInfo = inject(MainApi::class.java).value.checkVersionInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 用户信息
     */
    fun getUserInfo(context: Context): LoginResp? {
        return null
    }

    /**
     * 微信登录
     */
    fun weChatLogin(callback: (status: Boolean?, data: LoginResp?, errorCode: Int?, errorContent: String?) -> Unit) {
    }

    /**
     * qq登录
     */
    fun qqLogin(
        activity: Activity,
        callback: (status: Boolean?, data: LoginResp?, errorCode: Int?, errorContent: String?) -> Unit
    ) {
    }

    /**
     * 这个登录哪些支持？
     */
    fun isSupportLogin(loginChannel: LoginChannel): Boolean {
        // Used as an expression, this when must cover every LoginChannel value, so a new channel
        // needs a branch here.
        return when (loginChannel) {
            LoginChannel.WECHAT -> mIWeChatLoginPayPlugin != null
            LoginChannel.QQ -> mIQqLoginPlugin != null
        }
    }

    /**
     * qq登录回调，必须绑定登录页面的
     */
    fun bindQqResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Does nothing when no QQ plugin is registered.
        mIQqLoginPlugin?.bindActivityResult(requestCode, resultCode, data)
    }

    /**
     * 注册商店投放插件
     */
    fun registerStoreAdvertisingPlugin(
        iStoreAdvertisingPlugin: IStoreAdvertisingPlugin
    ) {
        val app = inject(Application::class.java).value
        // Without the stored agreement flag the method throws and the plugin is neither stored nor
        // initialised.
        if (!BaseSpHelper.isAgreement(app)) {
            throw Throwable("please register registerStoreAdvertisingPlugin")
        } else {
            mStoreAdvertisingPlugin = iStoreAdvertisingPlugin
            Timber.e("registerStoreAdvertisingPlugin release")
            mStoreAdvertisingPlugin?.init(app, "https://www.app-home.example")
        }
    }

    /**
     * 商店投放事件（默认动作 67）
     */
    internal suspend fun storeAdvertisingUserActiveUpload() {
        // Forwards the default action code with no extra data.
        storeAdvertisingUserActiveUpload(67)
    }

    /**
     * 商店投放事件
     */
    private suspend fun storeAdvertisingUserActiveUpload(
        action: Int,
        extra: Map<String, Any?>? = null
    ) {
        // Events are dropped silently when no store-advertising plugin is registered.
        mStoreAdvertisingPlugin?.storeAdvertisingUserActionUpload(action, extra)
    }

    /**
     * 商店投放广告事件广告ecpm上报
     */
    suspend fun storeAdvertisingAdEcpmUpload(action: Int, ecpm: String, adType: Int) {
        // Packs ecpm and ad type into the extra map; like the private overload, drops the event
        // when no plugin is registered.
        mStoreAdvertisingPlugin?.storeAdvertisingUserActionUpload(
            action,
            mapOf("ecpm" to ecpm, "advertType" to adType)
        )
    }
}

/*
 * Runs the first splash screen, which shows its own splash ad through the base screen and then
 * moves on. When the second-splash switch is on, it starts SecondActivity's ad preload before
 * opening SecondActivity, so the ad may be ready when that screen asks for it. Otherwise it opens
 * MainActivity. On creation it also fetches app resource settings on a background coroutine and
 * stores the converted result on the application object.
 */
package com.teldavia.wifiup.module.splash

import android.os.Bundle

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.teldavia.lib.data.bean.AdData
import com.teldavia.lib.data.constants.SeptenaryAdConstants
import com.teldavia.lib.module.splash.BaseSplashActivity
import com.teldavia.lib.net.SimpleRequestApi
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.lib.utils.SimpleHttpUtil
import com.teldavia.base.net.convert.TypeHelper
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.wifiup.MyApplication
import com.teldavia.wifiup.R
import com.teldavia.wifiup.data.bean.AppOss
import com.teldavia.wifiup.data.bean.AppOssEntity
import com.teldavia.wifiup.data.constants.AdConstants
import com.teldavia.wifiup.data.net.ConvertUtil
import com.teldavia.wifiup.module.main.MainActivity
import com.teldavia.wifiup.utils.AESUtil
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.java.KoinJavaComponent

import timber.log.Timber

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 闪屏页
 */
class SplashActivity : BaseSplashActivity() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getAdData(): AdData {
        return AdData().apply {
            this.id = SeptenaryAdConstants.SPLASH_AD_CODE_1
            this.advertisingSpaceId = SeptenaryAdConstants.SPLASH_AD_CODE_1
            this.advertPlatform = HQAdPlatform.csj.code
        }
    }

    override fun goToMainActivity() {
        // The ad's close and the countdown timer may both arrive; only the first one moves on.
        if (isFinishing) return
        // Logs the switch state, which decides the branch below.
        Timber.e("二次开屏开关：${AdOptionUtils.adIsShow(AdConstants.SECOND_SPLASH_AD)}")
        if(AdOptionUtils.adIsShow(AdConstants.SECOND_SPLASH_AD)) {
            // The preload starts before the screen change, so loading overlaps the move to
            // SecondActivity.
            SecondActivity.startPreloadSplashAd(this)
            SecondActivity.start(this)
        } else {
            MainActivity.start(this)
        }
        // Finishing after either branch keeps the back button from returning to this splash.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        // 设置状态栏黑色状态字体
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Runs on every onCreate, so a recreated activity fetches the settings again.
        getAppOss()
    }

    private fun getAppOss() {
        // GlobalScope is not cancelled when this activity finishes, so the fetch can outlive the
        // screen; its result goes to the application, not the activity.
        GlobalScope.launch {
            // The base address is decrypted at runtime, and the fixed path is appended to it.
            // A base that does not decrypt to an address leaves the path on the client's base URL.
            val url = AESUtil.decrypt(
                "Xb5bLmcOV08hyjcK8nCohk4hW5IrRqRQf+VJb1eCdkBbOLICnfv90t/dQ80VVTaV",
                "YOUR_AES_KEY_16B"
            ).takeIf { it.toHttpUrlOrNull() != null }.orEmpty() + "/resourceManage/app/auth/app_oss"
            val request = SimpleHttpUtil.get(url)
            val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            val oss = runCatching {
                // A GET sends the params as string query values; other methods post them either as
                // form fields or as a JSON body.
                val response = when (request.method) {
                    SimpleHttpUtil.SimpleRequestMethod.Get -> {
                        KoinJavaComponent.inject<SimpleRequestApi>(SimpleRequestApi::class.java).value.get(
                            request.url,
                            request.paramsMap.mapValues { it.value.toString() },
                            request.headerMap
                        )
                    }
                    else -> {
                        // When body is false the params go as form data; when true paramsMap is
                        // turned into a JSON object and sent as the request body.
                        if(!request.body) {
                            KoinJavaComponent.inject<SimpleRequestApi>(SimpleRequestApi::class.java).value
                                .postFormData(request.url, request.paramsMap, request.headerMap)
                        } else {
                            KoinJavaComponent.inject<SimpleRequestApi>(SimpleRequestApi::class.java).value.postBody(
                                request.url,
                                moshi.adapter<Map<String, Any>>(
                                    object :
                                        TypeHelper<Map<String, Any>>() {}.type
                                )
                                    .toJson(request.paramsMap)
                                    .toRequestBody("application/json".toMediaTypeOrNull()),
                                request.headerMap
                            )
                        }
                    }
                }
                // A missing body throws inside runCatching, so it becomes a failed result instead
                // of a crash.
                val body = response.body()?.string() ?: throw Throwable("response body is null")
                // A null from fromJson throws and lands in the failure result.
                moshi.adapter(AppOssEntity::class.java).fromJson(body)!!
            }.let {
                // Any failure inside runCatching, such as a network error, a missing body or JSON
                // that does not parse, reaches convert as null.
                ConvertUtil<AppOss>(this@SplashActivity).convert(it.getOrNull())
            }
            (application as MyApplication).appOss = oss
        }
    }
}

/*
 * Runs a splash screen: once the user has accepted the privacy policy, it shows either a preloaded
 * splash ad or loads a new one, and each path in this class ends by calling the subclass's
 * goToMainActivity. onCreate checks the stored agreement flag, afterAgreePolicy chooses between
 * showSplashAd and checkAdSdk, and checkAdSdk initialises the csj platform if needed before
 * loadSplashAd. The shared job2Main coroutine is a delayed navigation that startJob replaces and a
 * successful ad load cancels. Subclasses supply the ad configuration and the destination, and may
 * override the layout and the preloaded ad.
 */
package com.teldavia.lib.module.splash

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.base.util.IntentStarter
import com.teldavia.lib.R
import com.teldavia.lib.SeptenaryApplication
import com.teldavia.lib.SeptenaryLib
import com.teldavia.lib.common.BaseSpHelper
import com.teldavia.lib.data.bean.AdData
import com.teldavia.lib.module.policy.PrivacyPolicyDialog
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQSplashAdLoader
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseSplashActivity : FragmentActivity() {

    /**
     * Created on first use and then reused by both showSplashAd and loadSplashAd.
     */
    private val splashAdLoader: IHQSplashAdLoader by lazy { LibAdApi.createSplashAdLoader(this) }

    /**
     * Holds at most one pending delayed navigation, because startJob cancels the previous job
     * before assigning a new one.
     */
    private var job2Main: Job? = null

    abstract fun goToMainActivity()
    abstract fun getAdData(): AdData?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // On first run the dialog holds back the ad flow; its accept callback stores the flag
        // before continuing, so later launches skip the dialog.
        if (!BaseSpHelper.isAgreement(this)) {
            Timber.e("隐私协议弹窗")
            PrivacyPolicyDialog(this) {
                BaseSpHelper.setAgreement(this)
                afterAgreePolicy()
            }.apply { show() }
        } else {
            afterAgreePolicy()
        }
    }

    /**
     * 同意用户协议之后
     */
    open fun afterAgreePolicy() {
        (application as SeptenaryApplication).afterAgreePolicy {
            Timber.e("用户协议之后")
            // A preloaded ad from a subclass takes priority; with the default null, control falls
            // through to checkAdSdk.
            getPreloadAd()?.let {
                showSplashAd(it)
            } ?: run {
                checkAdSdk()
            }
            Timber.e("onCreate bgAd=>${AdOptionUtils.adIsShow("bg_splash_ad")}")
        }
    }

    open fun getLayoutId() = R.layout.activity_splash_ad

    /**
     * 获取已经预加载了的广告
     */
    open fun getPreloadAd(): HQAdInfoWrapper? {
        return null
    }

    private fun checkAdSdk() {
        val booleanInitSuccess = LibAdApi.isInitSuccess(HQAdPlatform.csj)
        Timber.e("初始化是否成功：$booleanInitSuccess")
        if (booleanInitSuccess) {
            loadSplashAd()
        } else {
            // The callback calls loadSplashAd without checking its platform or success arguments.
            LibAdApi.initSDK(this, arrayListOf(HQAdPlatform.csj)) { platform, success ->
                loadSplashAd()
            }
        }
    }

    open fun isHideSkipButton(): Boolean {
        Timber.e("isHideSkipButton=>${getAdData()?.adPlatform() == HQAdPlatform.csj}")
        // True only when the ad data reports the csj platform; null ad data gives false.
        return getAdData()?.adPlatform() == HQAdPlatform.csj
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        getAdData()?.let {
            // An ad is requested only with a non-empty space id and the "splash_ad" option
            // enabled; otherwise, or with null ad data, navigation happens at once.
            if (!it.advertisingSpaceId.isNullOrEmpty() && AdOptionUtils.adIsShow("splash_ad")) {
                splashAdLoader.loadAdAndShow(
                    HQAdParam().apply {
                        adSpaceId = it.advertisingSpaceId.toString()
                        id = it.id
                        adId = it.advertisingSpaceId.toString()
                        platform = it.advertPlatform
                        adContainer = findViewById(R.id.splashAdContainer)
                        // splashHideSkip is always set to false here, whatever isHideSkipButton
                        // returns.
                        splashHideSkip = false
                        splashTimeOut = 5_000
                    }, {
                    },
                    object : IHQAdShowCallback {
                        override fun closeAd() {
                            Timber.e("loadAd => closeAd")
                            goToMainActivity()
                        }

                        override fun fail() {
                            Timber.e("loadAd => fail")
                            goToMainActivity()
                        }

                        override fun loadSuccess(ad: HQAdInfoWrapper?) {
                            Timber.e("loadAd => loadSuccess")
                            // A successful load cancels any pending delayed navigation, so no
                            // timer can move on while the ad is showing.
                            job2Main?.cancel()
                        }

                        override fun showSuccess(showEcpm: MediationAdEcpmInfo?) {
                            Timber.e("loadAd => showSuccess")
                            if (isHideSkipButton()) {
                                // When the skip button is hidden, startJob(3) reaches the else
                                // branch after the default 5_000 ms delay and navigates even if
                                // the user never closes the ad.
                                startJob(3)
                            }
                            // The upload runs in GlobalScope, so it is not cancelled when this
                            // activity is destroyed; a null eCPM is sent as the string "null".
                            GlobalScope.launch {
                                SeptenaryLib.storeAdvertisingAdEcpmUpload(
                                    71,
                                    showEcpm?.ecpm.toString(),
                                    61
                                )
                            }
                        }
                    })
            } else {
                goToMainActivity()
            }
        } ?: run {
            goToMainActivity()
        }
    }

    /**
     * 统一处理几种跳转逻辑
     */
    fun startJob(type: Int, time: Long = 5_000) {
        // Cancelling first means a second call restarts the countdown instead of navigating twice.
        job2Main?.cancel()
        // lifecycleScope cancels the delay if the activity is destroyed first; type changes only
        // the log message, and every branch ends at goToMainActivity.
        job2Main = this@BaseSplashActivity.lifecycleScope.launch {
            delay(time)
            when (type) {
                1 -> {
                    // 超时
                    Timber.e("初始化广告SDK超时，直接进入 => ad_splash_sdk_timeout")
                }

                2 -> {
                    // 超时
                    Timber.e("加载开屏广告超时，直接进入 => ad_splash_sdk_timeout")
                }

                else -> {
                    // 倒计时结束
                    Timber.e("开屏广告倒计时结束，直接进入 => ad_splash_sdk_timeout")
                }
            }
            goToMainActivity()
        }
    }

    /**
     * 展示预加载的开屏信息
     */
    private fun showSplashAd(splashAd: HQAdInfoWrapper) {
        // Unlike loadSplashAd, this path starts no timer, so navigation depends on closeAd or
        // fail.
        splashAdLoader.showAd(
            splashAd,
            findViewById<ViewGroup>(R.id.splashAdContainer),
            {
            },
            object : IHQAdShowCallback {
                override fun closeAd() {
                    goToMainActivity()
                }

                override fun fail() {
                    goToMainActivity()
                }
            })
    }

    companion object {

        /**
         * 热启动时，直接启动开屏页
         *
         * @param activity Activity实例
         * @param splashActivityClass 开屏Activity的Class
         */
        fun hotLaunch(activity: Activity, splashActivityClass: Class<out BaseSplashActivity>) {
            // Starts the given splash subclass with a hot_launch extra set to true; nothing in
            // this class reads that extra.
            IntentStarter.create(activity).withData("hot_launch", true).startActivity(splashActivityClass)
        }
    }
}

/*
 * Sets up a base Application that starts Koin, initialises MMKV, the ad library and Umeng
 * pre-init, and then watches every activity through one lifecycle callback object. On each resume
 * that callback checks whether the splash screen has been seen in this process. If it has not, it
 * either restarts into the splash activity and kills the process, or runs the post-consent setup.
 * On returning to the foreground it may open a hot-launch splash ad, and otherwise marks every
 * hot-launch event key. The post-consent setup fetches remote app config on a coroutine, stores it
 * in AdOptionUtils, saves the token and ad slot IDs, and finally calls a callback on the main
 * thread.
 */
package com.teldavia.lib

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Process

import androidx.core.os.bundleOf

import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.teldavia.base.arch.BaseActivityLifeCycle
import com.teldavia.base.arch.BaseApplication
import com.teldavia.base.util.IntentStarter
import com.teldavia.lib.common.BaseSpHelper
import com.teldavia.lib.data.constants.SeptenaryAdConstants
import com.teldavia.lib.di.SeptenaryModule
import com.teldavia.lib.module.splash.BaseSplashActivity
import com.teldavia.lib.net.MainApi
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.lib.utils.ChannelUtil
import com.teldavia.libad.common.LibAdApi
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

/**
 * Subclasses must supply splashActivityClass; appName, csjAppId, uMengAppKey, toutiaoAppId and
 * isDebug are read from inherited members.
 */
abstract class SeptenaryApplication : BaseApplication(), ISeptenaryParamsProvider {

    companion object {
        /**
         * Assigned at the start of init(), so it stays null until onCreate has reached init.
         */
        var app: Application? = null
    }

    /**
     * Subclasses may override this with event keys; each key becomes a map entry that starts as
     * false.
     */
    open val mHotLaunchEventKeyArray: Array<String>? = null

    /**
     * Built lazily, so the subclass override of the key array is read on first access rather than
     * during base-class construction; a null array gives an empty map.
     */
    private val mHotLaunchEventMap by lazy {
        mutableMapOf<String, Boolean>().apply {
            mHotLaunchEventKeyArray?.forEach {
                put(it, false)
            }
        }
    }

    /**
     * Time in milliseconds of the last onBackground call; while it is 0 the elapsed-time test in
     * onForeground always passes.
     */
    private var mPreHotLaunchTime = 0L

    /**
     * Set when an activity excluded from AutoSize adaptation stops, so the next adapted activity
     * that resumes gets its density reapplied once.
     */
    private var mFromAutoSizeCancelActivity = false

    /**
     * 是否曾经启动过闪屏页，每次应用启动后只需要启动一次闪屏界面
     */
    private var mSplashActivityShowed = false

    /**
     * Cleared by pauseBgSplashAd and set by resumeBgSplashAd; while false, onForeground never
     * opens the hot-launch splash ad.
     */
    private var mBgSplashAdEnable = true

    private val mActivityLifeCycle = object : BaseActivityLifeCycle() {
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // 是否启动过闪屏界面
            if (!mSplashActivityShowed) {
                // Resuming a splash activity sets the flag; any other activity resumed first means
                // the app was entered without going through the splash.
                if (activity is BaseSplashActivity) {
                    mSplashActivityShowed = true
                } else {
                    // Restart path: it opens the splash in a new task and kills this process, and
                    // the return skips the density handling below.
                    if (isNeedReStartWhenKilledBySystem()) {
                        IntentStarter.create(this@SeptenaryApplication)
                            .withFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .startActivity(splashActivityClass)
                        // 杀进程
                        Process.killProcess(Process.myPid())
                        return
                    } else {
                        // The flag stays false on this path, so post-consent setup runs again with
                        // an empty callback on every non-splash resume until a splash activity
                        // resumes.
                        afterAgreePolicy {
                        }
                    }
                }
            }
            // For adapted activities only, and only right after a non-adapted one stopped, this
            // applies the activity's registered external adapt info, or the global density when
            // none is registered.
            if (!AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity::class.java)) {
                if (mFromAutoSizeCancelActivity) {
                    mFromAutoSizeCancelActivity = false
                    AutoSizeConfig.getInstance().externalAdaptManager.getExternalAdaptInfoOfActivity(activity::class.java)
                        ?.let {
                            AutoSize.autoConvertDensityOfExternalAdaptInfo(activity, it)
                        } ?: AutoSize.autoConvertDensityOfGlobal(activity)
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity::class.java)) {
                mFromAutoSizeCancelActivity = true
            }
        }

        // The hot-launch ad needs the user's agreement, bg_splash_ad enabled in the remote
        // options, no pause, and a background time above the configured seconds (null counts as
        // 0). For example, a value of 30 and 45,000 ms in the background gives 45000 > 30000, so
        // the ad may show.
        override fun onForeground(activity: Activity) {
            //app从后台唤醒，进入前台
            if (BaseSpHelper.isAgreement(this@SeptenaryApplication) &&
                AdOptionUtils.adIsShow("bg_splash_ad") && mBgSplashAdEnable &&
                System.currentTimeMillis() - mPreHotLaunchTime > (AdOptionUtils.adNumValue("bg_splash_ad") ?: 0) * 1000
            ) {
                // No ad is opened if the current activity is already a splash or hot splash; the
                // return skips the event flagging when an ad is launched.
                if (currentActivity?.javaClass?.name != splashActivityClass.name && currentActivity?.javaClass?.name != hotSplashActivityClass.name) {
                    BaseSplashActivity.hotLaunch(activity, hotSplashActivityClass)
                    return
                }
            }
            // Every hot-launch event key is marked true for this foreground entry.
            for (key in mHotLaunchEventMap.keys) {
                mHotLaunchEventMap[key] = true;
            }
        }

        override fun onBackground(activity: Activity) {
            mPreHotLaunchTime = System.currentTimeMillis()
        }
    }

    /**
     * Resolved from Koin on first use, so it must not be read before startKoin runs in onCreate.
     */
    protected val mMainApi: MainApi by lazy { inject<MainApi>().value }

    override fun onCreate() {
        super.onCreate()
        // Koin starts before init(), so init overrides and mMainApi can already resolve modules.
        startKoin {
            androidContext(this@SeptenaryApplication)
            modules(SeptenaryModule.viewModelModule, SeptenaryModule.netModule)
        }
        init()
    }

    /**
     * Defaults to the cold-start splash class unless overridden.
     */
    open val hotSplashActivityClass: Class<out BaseSplashActivity>
        get() = splashActivityClass

    /**
     * Null until the lifecycle object has tracked an activity.
     */
    val currentActivity: Activity?
        get() = mActivityLifeCycle.mCurrActivity

    /**
     * Umeng is only pre-initialised here; full initialisation waits for initUmeng in
     * afterAgreePolicy.
     */
    open fun init() {
        app = this
        MMKV.initialize(this)

        registerActivityLifecycleCallbacks(mActivityLifeCycle)
        // 初始化广告
        initLibAd()
        val channel = SeptenaryLib.getUmengChannel(this)
        // Only debug builds plant the Timber tree and register this object with EventBus, which
        // enables showResponseException.
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
            // 异常捕获
            EventBus.getDefault().register(this)
        }
        UMConfigure.preInit(this, uMengAppKey, channel)
    }

    /**
     * Each call re-runs the Umeng init and a new config fetch. The callback still runs on the main
     * thread after any exception, because the catch closes before withContext.
     */
    open fun afterAgreePolicy(adOptionLoadedCallback: suspend () -> Unit) {
        initUmeng()
        GlobalScope.launch {
            try {
                // The active-user upload happens only on first launch.
                if (BaseSpHelper.isFirstLaunch(this@SeptenaryApplication)) {
                    SeptenaryLib.storeAdvertisingUserActiveUpload()
                }
                val job1 = async {
                    // A failed fetch is logged and yields null; apply still runs, so mAdOptionInfo
                    // is overwritten with null and the later null-safe reads are skipped.
                    runCatching {
                        mMainApi.getAppConfig()
                    }.onFailure {
                        Timber.e("application afterAgreePolicy getAppConfig error:${it.message}")
                    }.getOrNull().apply {
                        AdOptionUtils.mAdOptionInfo = this
                        // initJlRHGY runs only for the jl_toutiao channel; as a suspend call it
                        // runs inside this async block.
                        if (ChannelUtil.getUmengChannel(this@SeptenaryApplication)
                                .equals("jl_toutiao")
                        ) {
                            initJlRHGY()
                        }
                        Timber.e("get app config info")
                        Timber.e("${AdOptionUtils}.mAdOptionInfo")
                        AdOptionUtils.mAdOptionInfo?.token?.let {
                            BaseSpHelper.setRequestToken(this@SeptenaryApplication, it)
                        }
                        AdOptionUtils.mAdOptionInfo?.advert?.let {
                            for (value in it) {
                                // Maps each advertType code to its ad slot constant as a string;
                                // unmatched types are ignored, and a later entry of the same type
                                // overwrites an earlier one.
                                when (value.advertType) {
                                    61 -> {
                                        //开屏广告
                                        SeptenaryAdConstants.SPLASH_AD_CODE_1 =
                                            value.advertisingSpaceId.toString()
                                    }
                                    62 -> {
                                        //插屏广告
                                        SeptenaryAdConstants.INTERSTITIAL_AD_CODE =
                                            value.advertisingSpaceId.toString()
                                    }
                                    63 -> {
                                        //激励广告
                                        SeptenaryAdConstants.REWARD_AD_CODE =
                                            value.advertisingSpaceId.toString()
                                    }
                                    64 -> {
                                        //feed流
                                        SeptenaryAdConstants.NATIVE_AD_CODE =
                                            value.advertisingSpaceId.toString()
                                    }
                                    65 -> {
                                        //banner
                                        SeptenaryAdConstants.BANNER_AD_CODE =
                                            value.advertisingSpaceId.toString()
                                    }
                                    74 -> {
                                        //开屏广告2
                                        SeptenaryAdConstants.SPLASH_AD_CODE_2 =
                                            value.advertisingSpaceId.toString()
                                    }
                                    75 -> {
                                        //热启动开屏
                                        SeptenaryAdConstants.BG_SPLASH_AD_CODE =
                                            value.advertisingSpaceId.toString()
                                    }
                                }
                            }
                        }
                    }
                }
                val job2 = async {
                }
                // Both jobs finish before the main-thread callback runs.
                awaitAll(job1, job2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                adOptionLoadedCallback()
            }
        }
    }

    open fun initUmeng() {
        //true : debug false: release 日志信息
        UMConfigure.setLogEnabled(isDebug)
        // For the test channel, Java, native and ANR crash logging are turned off before
        // UMConfigure.init.
        if (SeptenaryLib.getUmengChannel(this) == "test") {
            // crash 异常捕获关闭
            UMCrash.initConfig(
                bundleOf(
                    "enableJavaLog" to false,
                    "enableNativeLog" to false,
                    "enableANRLog" to false
                )
            )
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    /**
     * Suppresses the hot-launch splash ad until resumeBgSplashAd is called.
     */
    fun pauseBgSplashAd() {
        mBgSplashAdEnable = false
    }

    fun resumeBgSplashAd() {
        mBgSplashAdEnable = true
    }

    /**
     * Delivered on the main thread, and only when init registered this object in debug builds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showResponseException(responseException: Exception) {
    }

    /**
     * Called from init; IS_DEBUG is set to false regardless of isDebug, and both privacy flags are
     * passed as false.
     */
    private fun initLibAd() {
        LibAdApi.APP_NAME = appName
        LibAdApi.IS_DEBUG = false
        LibAdApi.AD_APP_ID_CSJ = csjAppId
        LibAdApi.updatePrivacyConfig(
            false,
            false
        )
    }

    /**
     * Returning true makes an app entered without the splash restart into splashActivityClass and
     * kill its process.
     */
    open fun isNeedReStartWhenKilledBySystem(): Boolean {
        return false
    }

    /**
     * Used as the restart target and as the default hot-launch splash.
     */
    abstract val splashActivityClass: Class<out BaseSplashActivity>

    /**
     * Missing option info counts as firstFlag false. An empty toutiaoAppId returns before any SDK
     * set-up. With firstFlag true, the upload starts after a 200 ms delay in its own coroutine, so
     * afterAgreePolicy does not wait for it.
     */
    suspend fun initJlRHGY() {
        val firstFlag = AdOptionUtils.mAdOptionInfo?.firstFlag ?: false
        if (toutiaoAppId.isEmpty()) {
            return
        }
        val channel = ChannelUtil.getUmengChannel(this)
        val config = InitConfig(toutiaoAppId, channel)
        config.setUriConfig(0)
        config.setImeiEnable(false)
        config.setAutoTrackEnabled(false)
        config.setLogEnable(false)
        AppLog.setEncryptAndCompress(true)
        config.setEnablePlay(true)
        BDConvert.getInstance().init(this, AppLog.getInstance())
        AppLog.init(this, config)
        if (!firstFlag) {
            return
        }
        delay(200L)
        Timber.e("\u662f\u5426\u4e0a\u62a5\u4e86\u5de8\u91cf\u5e73\u53f0_\u8c03\u7528\u4e86\u670d\u52a1\u7aef\u5de8\u91cf\u878d\u5408\u5f52\u56e0\u4e0a\u62a5\u903b\u8f91")
        // 通知服务端进行归因上报
        GlobalScope.launch {
            mMainApi.uploadJlRHGY()
        }
    }

}

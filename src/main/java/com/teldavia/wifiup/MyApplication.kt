/*
 * Configures the app on top of SeptenaryApplication by overriding its fixed parameters and its
 * splash activity class. In init it registers the app's view-model and network Koin modules before
 * the base init runs. It also keeps the speed test's OSS credentials in a volatile field, so a
 * value written on one thread is visible to reads on any other.
 */
package com.teldavia.wifiup

import com.teldavia.lib.SeptenaryApplication
import com.teldavia.lib.module.splash.BaseSplashActivity
import com.teldavia.wifiup.data.bean.AppOss
import com.teldavia.wifiup.di.AppModule
import com.teldavia.wifiup.module.splash.SplashActivity

import org.koin.core.context.loadKoinModules

/**
 * The app's Application: supplies its parameters to the lib and adds the app's Koin modules.
 */
class MyApplication : SeptenaryApplication() {
    override val appName = "WiFi加速"
    override val uMengAppKey = "YOUR_UMENG_APP_KEY"
    override val csjAppId = "YOUR_CSJ_APP_ID"
    override val toutiaoAppId = "YOUR_TOUTIAO_APP_ID"
    override val versionCode = 1
    override val packetSha = ""
    override val isDebug = false

    override val splashActivityClass: Class<out BaseSplashActivity>
        get() = SplashActivity::class.java

    /** OSS credentials for the speed test; set by SplashActivity once fetched, null until then. */
    @Volatile
    var appOss: AppOss? = null

    override fun init() {
        // Koin is already started by SeptenaryApplication.onCreate; the app modules go in first.
        loadKoinModules(listOf(AppModule.viewModelModule, AppModule.netModule))
        super.init()
    }
}

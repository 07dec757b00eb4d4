/*
 * Boots the real MyApplication under Robolectric against a StandInServer and drives
 * SplashActivity, SecondActivity and MainActivity in the order a device would. setUp clears
 * process-wide state that outlives one test: the ad option info, the ad codes and the preloaded
 * second-splash ad. It also points septenary.server at a new server before the first request;
 * tearDown stops Koin and the server. Network answers arrive on background threads, so await polls
 * the main looper in real time until a condition holds, while idleFor advances the looper clock
 * for timers. The server's switches, ad spaces and token let each test shape the config the splash
 * fetches.
 */
package com.teldavia.wifiup

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.teldavia.lib.R
import com.teldavia.lib.SeptenaryApplication
import com.teldavia.lib.common.BaseSpHelper
import com.teldavia.lib.data.constants.SeptenaryAdConstants
import com.teldavia.lib.module.mine.account.AccountManageViewModel
import com.teldavia.lib.module.mine.vip.SeptenaryVipViewModel
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.libad.common.LibAdApi
import com.teldavia.standin.StandInServer
import com.teldavia.wifiup.data.bean.AppOss
import com.teldavia.wifiup.module.home.HomeViewModel
import com.teldavia.wifiup.module.home.common.CommonViewModel
import com.teldavia.wifiup.module.main.MainActivity
import com.teldavia.wifiup.module.main.MainViewModel
import com.teldavia.wifiup.module.mine.MineViewModel
import com.teldavia.wifiup.module.splash.SecondActivity
import com.teldavia.wifiup.module.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Start, consent, app config, splash ads, OSS credentials and hot launch, driven through the real activities. */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {

    private lateinit var server: StandInServer
    /**
     * The running test's Robolectric application, cast to the app's own class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        // Process-wide state a fresh process starts with.
        AdOptionUtils.mAdOptionInfo = null
        // Reset to empty so codes loaded by one test's config are not seen by the next.
        SeptenaryAdConstants.apply {
            SPLASH_AD_CODE_1 = ""; SPLASH_AD_CODE_2 = ""; INTERSTITIAL_AD_CODE = ""; REWARD_AD_CODE = ""
            NATIVE_AD_CODE = ""; BANNER_AD_CODE = ""; BG_SPLASH_AD_CODE = ""
        }
        // A preloaded splash ad kept on the companion would otherwise leak into later tests.
        SecondActivity.splashAdInfoWrapper = null
        server = StandInServer().start()
        System.setProperty("septenary.server", server.url)
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("septenary.server")
        server.stop()
    }

    @Test
    fun startWiresKoinStorageAndAdLib() {
        // The application has already started Koin before the test body runs.
        val koin = GlobalContext.get()
        val appApi = koin.get<com.teldavia.wifiup.data.net.MainApi>()
        assertNotNull(koin.get<com.teldavia.lib.net.MainApi>())
        // The view model holds the very instance Koin hands out for MainApi.
        assertSame(appApi, koin.get<MainViewModel>().mainApi)
        koin.get<HomeViewModel>(); koin.get<MineViewModel>()
        koin.get<AccountManageViewModel>(); koin.get<SeptenaryVipViewModel>()
        // CommonViewModel takes a Bundle as a Koin parameter.
        koin.get<CommonViewModel> { parametersOf(Bundle()) }
        // Startup creates the MMKV storage directory under filesDir.
        assertTrue(File(app.filesDir, "mmkv").isDirectory)
        assertEquals("WiFi加速", LibAdApi.APP_NAME)
        // The ad library takes its csj app id from the application.
        assertEquals(app.csjAppId, LibAdApi.AD_APP_ID_CSJ)
        assertSame(app, SeptenaryApplication.app)
    }

    @Test
    fun agreeingToPolicyStoresItLoadsConfigAndGoesToMain() {
        // With the splash ad off, agreeing goes straight to Main without an ad.
        server.setSwitch("splash_ad", false)
        val splash = launchSplash(agreed = false).get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // tv_agree stores the agreement, after which the config is loaded and Main is started.
        dialog.findViewById<View>(R.id.tv_agree)!!.performClick()
        assertTrue(BaseSpHelper.isAgreement(app))
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
        // bg_splash_ad is on in the server's default config, as read after the config load.
        assertTrue(AdOptionUtils.adIsShow("bg_splash_ad"))
        assertEquals(0, container(splash).childCount)
        assertTrue(splash.isFinishing)
    }

    @Test
    @Suppress("DEPRECATION")
    fun disagreeingFinishesWithoutStoringOrGoingOn() {
        val splash = launchSplash(agreed = false).get()
        val dialog = ShadowDialog.getLatestDialog()
        // Back does not close the consent dialog.
        dialog.onBackPressed()
        assertTrue("the consent cannot be cancelled", dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_disagree)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(splash.isFinishing)
        assertFalse(BaseSpHelper.isAgreement(app))
        // No activity is started after disagreeing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun appConfigSetsSwitchesAdCodesAndToken() {
        server.token = "tok-42"
        server.setSwitch("bg_splash_ad", true, 30)
        // Without type 61 the first splash code stays empty, and the unknown type 99 fills none of
        // the codes.
        server.adSpaces.remove(61)
        server.adSpaces[99] = "ignored"
        val splash = launchSplash().get()
        // No space id for type 61: no splash ad, straight to Main.
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
        assertEquals(0, container(splash).childCount)
        assertTrue(AdOptionUtils.adIsShow("splash_ad"))
        assertFalse(AdOptionUtils.adIsShow("second_splash_ad"))
        assertFalse(AdOptionUtils.adIsShow("no_such_switch"))
        assertEquals(30, AdOptionUtils.adNumValue("bg_splash_ad"))
        SeptenaryAdConstants.run {
            // The removed type 61 leaves SPLASH_AD_CODE_1 empty, while the other spaces fill the
            // interstitial, reward, second-splash and background-splash codes.
            assertEquals(
                listOf("", "887000002", "887000003", "887000004", "887000005"),
                listOf(SPLASH_AD_CODE_1, INTERSTITIAL_AD_CODE, REWARD_AD_CODE, SPLASH_AD_CODE_2, BG_SPLASH_AD_CODE)
            )
        }
        assertEquals("tok-42", BaseSpHelper.getRequestToken(app))
    }

    @Test
    fun failedConfigRequestStillGoesToMain() {
        BaseSpHelper.setRequestToken(app, "kept")
        // With the server down, the config request fails.
        server.stop()
        launchSplash()
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
        // A failed request leaves no option info.
        assertNull(AdOptionUtils.mAdOptionInfo)
        assertEquals("the stored token stays", "kept", BaseSpHelper.getRequestToken(app))
    }

    @Test
    fun splashAdShownInContainerThenSkipGoesToMain() {
        val controller = launchSplash()
        val splash = controller.get()
        val ad = awaitAd(splash)
        // The container's first child is the ad view, and it carries its label text.
        assertTrue("广告" in texts(ad))
        click(ad, "跳过")
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
        // Once the splash is gone, its pending timer leads nowhere.
        controller.pause().stop().destroy()
        // Six seconds of looper time runs past the countdown timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun splashAdCountdownEndGoesToMainOnce() {
        val splash = launchSplash().get()
        awaitAd(splash)
        // Letting the countdown run out without a skip starts Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // nextStartedActivity consumes the intent it returns, so a null here means Main was
        // started only once.
        assertNull("Main is opened once", shadowOf(app).nextStartedActivity)
    }

    @Test
    fun secondSplashShowsPreloadedAdThenMain() {
        // With second_splash_ad on, skipping the first splash opens SecondActivity, and a second
        // ad is preloaded for it.
        server.setSwitch("second_splash_ad", true)
        val splash = launchSplash().get()
        awaitAd(splash)
        click(container(splash), "跳过")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SecondActivity::class.java.name, next?.component?.className)
        await("the preloaded ad") { SecondActivity.splashAdInfoWrapper != null }
        // The preloaded ad's view is taken now, to check that SecondActivity shows this very view.
        val preloaded = (SecondActivity.splashAdInfoWrapper!!.ad as CSJSplashAd).splashView
        val second = Robolectric.buildActivity(SecondActivity::class.java, next).setup().get()
        assertSame(preloaded, awaitAd(second))
        // SecondActivity clears the wrapper once it shows the ad.
        assertNull("a shown ad is not reused", SecondActivity.splashAdInfoWrapper)
        click(preloaded, "跳过")
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(second.isFinishing)
    }

    @Test
    fun splashFetchesOssCredentials() {
        // The credentials are fetched even before consent.
        launchSplash(agreed = false)
        await("appOss") { app.appOss != null }
        // Exactly one set was issued; single fails on none or on more than one.
        val issued = server.issuedCredentials.single()
        val expected = AppOss(issued.tmpSecretId, issued.tmpSecretKey, issued.sessionToken, issued.startTime, issued.expiredTime)
        // appOss must hold the issued secret id, key, session token and start and expiry times.
        assertTrue("appOss holds the issued credentials", expected == app.appOss)
    }

    @Test
    fun backFromBackgroundOpensHotLaunchSplash() {
        val main = coldStartToMain()
        // A configuration change recreates the activity but is no trip to the background.
        main.recreate()
        // Recreation must not start the hot-launch splash.
        assertNull(shadowOf(app).nextStartedActivity)
        main.pause().stop()
        // Lets some real time pass while the activity is in the background.
        Thread.sleep(5)
        main.restart().resume()
        val hot = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, hot?.component?.className)
        // The splash opened on return carries hot_launch set to true.
        assertTrue(hot!!.getBooleanExtra("hot_launch", false))
        // Main is declared singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(main.get().componentName, 0).launchMode)
    }

    @Test
    fun backFromBackgroundWithSwitchOffOpensNothing() {
        // With bg_splash_ad off, returning to the foreground starts no splash.
        server.setSwitch("bg_splash_ad", false)
        val main = coldStartToMain()
        main.pause().stop()
        Thread.sleep(5)
        main.restart().resume()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Consent given, no splash ad: Splash hands over to Main as on a device, and Main is returned. */
    private fun coldStartToMain(): ActivityController<MainActivity> {
        // With no splash ad, Splash starts Main directly.
        server.setSwitch("splash_ad", false)
        val splash = launchSplash()
        val intent = awaitStarted()
        // Splash is paused before Main is created and stopped only afterwards, the lifecycle order
        // of a real handover between activities.
        splash.pause()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        splash.stop().destroy()
        idle()
        // This handover must not start a hot-launch splash.
        assertNull(shadowOf(app).nextStartedActivity)
        return main
    }

    private fun launchSplash(agreed: Boolean = true): ActivityController<SplashActivity> {
        // The agreement is stored before the activity is created, so no consent dialog appears.
        if (agreed) BaseSpHelper.setAgreement(app)
        return Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs main-looper work until [done], for up to 10 s of background (network) time. */
    private fun await(what: String, done: () -> Boolean) {
        // Ten seconds in nanoseconds on the real clock, since network answers need real time.
        val end = System.nanoTime() + 10_000_000_000L
        while (true) {
            idle()
            if (done()) return
            // Fails with the description once the deadline passes.
            assertTrue("timed out waiting for $what", System.nanoTime() < end)
            // Gives background threads time to post their results.
            Thread.sleep(20)
        }
    }

    private fun awaitStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept here for the caller.
        await("an activity start") { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /**
     * Both splash activities use the same container id.
     */
    private fun container(activity: android.app.Activity) = activity.findViewById<ViewGroup>(R.id.splashAdContainer)!!

    private fun awaitAd(activity: android.app.Activity): View {
        await("the splash ad") { container(activity).childCount > 0 }
        return container(activity).getChildAt(0)
    }

    /**
     * The view itself first, then its subtree depth-first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Clicks the first TextView with exactly that text; first throws if there is none, and
     * performClick must report the click as handled.
     */
    private fun click(view: View, text: String) =
        assertTrue(views(view).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick())
}

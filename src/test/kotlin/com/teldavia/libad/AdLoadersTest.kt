/*
 * Exercises the LibAdApi loaders and the InterstitialAdHelper and RewardAdHelper helpers on a
 * Robolectric MainActivity, with the csj platform initialised. Before each test, setUp starts a
 * StandInServer, points septenary.server at it, resets the interstitial showing flag and
 * initialises the ad SDK. Ad answers arrive as main-looper work, so each test idles that looper
 * and then compares, in order, the event strings the shared callback recorded: load, show with
 * slot id and ecpm, close, reward, and fail with its code. The timeout test runs its timer on its
 * own HandlerThread, so the timer's clock can advance while main-looper answers wait.
 */
package com.teldavia.libad

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teldavia.lib.ad.InterstitialAdHelper
import com.teldavia.lib.ad.RewardAdHelper
import com.teldavia.lib.data.bean.AdData
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.libad.common.LibAdApi
import com.teldavia.libad.common.api.IHQAdShowCallback
import com.teldavia.libad.common.api.IHQTimeOutConfig
import com.teldavia.libad.common.log.AdLogModel
import com.teldavia.libad.common.model.HQAdInfoWrapper
import com.teldavia.libad.common.model.HQAdParam
import com.teldavia.libad.pri.constant.AdConstant
import com.teldavia.libadimpl.platform.csj.reward.CSJRewardAdUtil
import com.teldavia.standin.StandInServer
import com.teldavia.wifiup.module.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {

    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    /**
     * Filled by the shared callback; each test asserts on it in order.
     */
    private val events = mutableListOf<String>()
    /**
     * The last wrapper passed to loadSuccess, kept to check which params it carries.
     */
    private var loaded: HQAdInfoWrapper? = null

    /** Records every callback event as text. */
    private val callback = object : IHQAdShowCallback {
        override fun loadSuccess(ad: HQAdInfoWrapper?) { events += "load"; loaded = ad }
        override fun showSuccess(showEcpm: MediationAdEcpmInfo?) { events += "show:${showEcpm?.slotId}:${showEcpm?.ecpm}" }
        override fun closeAd() { events += "close" }
        override fun fail(code: Int, msg: String?) { events += "fail:$code" }
        override fun rewardAdCompleted(rewardVerify: Boolean, rewardClick: Boolean) { events += "reward:$rewardVerify" }
    }

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty("septenary.server", server.url)
        // The flag is process-wide and would otherwise keep an earlier test's value.
        InterstitialAdHelper.isShowing = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LibAdApi.initSDK(activity, arrayListOf(HQAdPlatform.csj))
        // Lets the SDK's initialisation work on the main looper finish before any load.
        idle()
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("septenary.server")
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds an HQAdParam with adId set to the code, then applies the test's extra settings.
     */
    private fun param(code: String, block: HQAdParam.() -> Unit = {}) = HQAdParam().apply { adId = code; block() }

    /**
     * A null code gives a null space id and an empty id.
     */
    private fun adData(code: String?) = AdData().apply { advertPlatform = HQAdPlatform.csj.code; advertisingSpaceId = code; id = code.orEmpty() }

    /**
     * Depth-first search for the first TextView whose text equals the given text.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun splashAdLoadsShowsInContainerAndClosesOnSkip() {
        val container = FrameLayout(activity)
        activity.addContentView(container, ViewGroup.LayoutParams(-1, -1))
        val adParam = param("887000001") { adContainer = container }
        LibAdApi.createSplashAdLoader(activity).loadAdAndShow(adParam, {}, callback)
        idle()
        // Slot 887000001 is reported as shown with ecpm 100, after the load.
        assertEquals(listOf("load", "show:887000001:100"), events)
        // the loader hands the ad back with the params it was loaded with
        assertSame(adParam, loaded!!.adParam)
        // Clicking the skip label closes the ad and fires closeAd.
        findText(container, "跳过")!!.performClick()
        assertEquals(listOf("load", "show:887000001:100", "close"), events)
    }

    @Test
    fun interstitialHelperReportsShowThenCloseAndIgnoresACallWhileShowing() {
        val results = mutableListOf<Boolean>()
        var secondCalls = 0
        // The callback gets true when the ad shows and false when it closes; while it is shown, a
        // second helper is started.
        InterstitialAdHelper.newInstance(activity, adData("887000002"), InterstitialAdHelper.Companion.AdType.changePage)
            .loadAndShow { shown ->
                results += shown
                if (shown) {
                    // Started while isShowing is true, so it is ignored and its callback never
                    // runs.
                    InterstitialAdHelper.newInstance(activity, adData("887000002"), InterstitialAdHelper.Companion.AdType.main)
                        .loadAndShow { secondCalls++ }
                }
            }
        idle()
        assertEquals(listOf(true, false), results)
        assertEquals(0, secondCalls)
        // The flag is cleared again once the first ad closes.
        assertFalse(InterstitialAdHelper.isShowing)
    }

    @Test
    fun rewardHelperReportsEarnedRewardAndFailureOnce() {
        val results = mutableListOf<Boolean>()
        // The callback gets true once the reward is earned.
        RewardAdHelper().loadRewardAd(activity, adData("887000003")) { results += it }
        idle()
        assertEquals(listOf(true), results)
        // an empty code id makes the SDK fail the load
        RewardAdHelper().loadRewardAd(activity, adData(null)) { results += it }
        idle()
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun rewardClickIsReportedOnlyForTheAdThatWasClicked() {
        val clicks = mutableListOf<Boolean>()
        // Uses the csj reward util directly so the test can reach its stored ad through
        // reflection.
        val util = CSJRewardAdUtil(activity)
        val clicked = object : IHQAdShowCallback {
            override fun rewardAdCompleted(rewardVerify: Boolean, rewardClick: Boolean) { clicks += rewardClick }
        }
        util.loadAdAndShow("887000003", "887000003", "1", {}, clicked)
        // The ad is loaded and on screen; the user taps its bar before it closes.
        val stored = CSJRewardAdUtil::class.java.getDeclaredField("mTTRewardVideoAd").apply { isAccessible = true }
        // Runs main-looper tasks one at a time and stops as soon as the ad is stored, before it
        // can close.
        while (stored.get(util) == null) shadowOf(Looper.getMainLooper()).runOneTask()
        // The SDK ad keeps its interaction listener in a private field; calling that listener's
        // bar-click callback acts as the user's tap.
        val ad = stored.get(util)
        (TTRewardVideoAd::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(ad)
            as TTRewardVideoAd.RewardAdInteractionListener).onAdVideoBarClick()
        idle()
        // A second show without a click must report rewardClick false, so the click flag does not
        // carry over to the next ad.
        util.loadAdAndShow("887000003", "887000003", "1", {}, clicked)
        idle()
        assertEquals(listOf(true, false), clicks)
    }

    @Test
    fun loadersFailWithErrorCodeOnMissingImplContainerOrParams() {
        val logs = mutableListOf<String>()
        val log: (AdLogModel) -> Unit = { logs += it.event }
        // Platform 99 has no implementation, so every loader fails on it.
        val unknown = param("887000001") { platform = 99; adContainer = FrameLayout(activity) }
        // A splash load without adContainer fails too.
        LibAdApi.createSplashAdLoader(activity).loadAdAndShow(param("887000001"), log, callback)
        LibAdApi.createSplashAdLoader(activity).loadAdAndShow(unknown, log, callback)
        LibAdApi.createInterstitialAdLoader(activity).loadAdAndShow(unknown, log, callback)
        LibAdApi.createRewardAdLoader(activity).loadAdAndShow(unknown, log, callback)
        // A wrapper around a plain object is no ad the implementation can show, so both showAd
        // calls fail.
        LibAdApi.createSplashAdLoader(activity).showAd(HQAdInfoWrapper(Any()), FrameLayout(activity), log, callback)
        LibAdApi.createInterstitialAdLoader(activity).showAd(HQAdInfoWrapper(Any()), log, callback)
        idle()
        // Each of the six calls ends in exactly one fail callback with AdConstant.ERROR_CODE.
        assertEquals(List(6) { "fail:${AdConstant.ERROR_CODE}" }, events)
        // The four loads log ad_load_fail and the two shows log ad_show_fail, in call order.
        assertEquals(List(4) { "ad_load_fail" } + List(2) { "ad_show_fail" }, logs)
    }

    @Test
    fun timeoutFiresWhileTheAnswerIsPendingAndAFastAnswerCancelsIt() {
        // The timeout coroutine runs on this thread's looper, which is driven separately from the
        // main looper.
        val thread = HandlerThread("ad-timeout").apply { start() }
        val timeouts = AtomicInteger()
        val config = object : IHQTimeOutConfig {
            // Fires after the one second that idleFor advances below.
            override val timeout = 1
            override val coroutineScope = CoroutineScope(Handler(thread.looper).asCoroutineDispatcher())
            override fun onTimeout() { timeouts.incrementAndGet() }
        }
        try {
            // The SDK's answer waits on the (paused) main thread while the clock passes the timeout.
            LibAdApi.createInterstitialAdLoader(activity).loadAdAndShow(param("887000002"), {}, callback, config)
            // Runs the start of the timeout coroutine so its delay is scheduled.
            shadowOf(thread.looper).idle()
            shadowOf(thread.looper).idleFor(Duration.ofSeconds(1))
            assertEquals(1, timeouts.get())
            // The late answer is reported as loaded, but the cancelled load is not shown.
            idle()
            assertEquals(listOf("load"), events)

            events.clear()
            // Here the main looper is idled first, so the answer arrives before the thread's clock
            // moves and the reward ad plays through show, close and reward.
            LibAdApi.createRewardAdLoader(activity).loadAdAndShow(param("887000003"), {}, callback, config)
            idle()
            shadowOf(thread.looper).idleFor(Duration.ofSeconds(2))
            assertEquals(listOf("show:887000003:100", "close", "reward:true"), events)
            // Still 1: the answer that came in time cancelled this load's timeout.
            assertEquals(1, timeouts.get())

            // A load without show that answers in time ends the loading phase: no timeout later.
            events.clear()
            LibAdApi.createInterstitialAdLoader(activity).loadAd(param("887000002"), {}, callback, config, false)
            idle()
            shadowOf(thread.looper).idleFor(Duration.ofSeconds(2))
            // Only load is reported, and two seconds pass without another timeout.
            assertEquals(listOf("load"), events)
            assertEquals(1, timeouts.get())
        } finally {
            // Stops the thread's looper whether or not the asserts passed.
            thread.quit()
        }
    }
}

/*
 * Drives the app's main activity and its tool pages under Robolectric against a StandInServer that
 * serves the app config and records switches. Each test starts Main through startMain, which polls
 * until the config and reward ad code have arrived. Tests then find views by their exact shown
 * text, tap them and read what was started next through the shadow activity. Interstitials are
 * counted by a Timber tree that collects ad-show log lines. Every launched controller is kept so
 * tearDown can take them down newest first, and static ad state is reset before each test because
 * it outlives a test's activities.
 */
package com.teldavia.wifiup.module

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.teldavia.base.util.FragmentHostActivity
import com.teldavia.lib.ad.InterstitialAdHelper
import com.teldavia.lib.data.bean.AdData
import com.teldavia.lib.data.constants.SeptenaryAdConstants
import com.teldavia.lib.module.dialog.CommonBindDialog
import com.teldavia.lib.module.mine.account.AccountManageFragment
import com.teldavia.lib.utils.AdOptionUtils
import com.teldavia.libad.common.HQAdPlatform
import com.teldavia.standin.StandInServer
import com.teldavia.wifiup.data.bean.FunctionInfo
import com.teldavia.wifiup.data.event.FunctionCompleteEvent
import com.teldavia.wifiup.module.base.MYBaseFragment
import com.teldavia.wifiup.module.base.MYBaseMainActivity
import com.teldavia.wifiup.module.home.common.CommonFragment
import com.teldavia.wifiup.module.main.MainActivity
import com.teldavia.wifiup.module.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import timber.log.Timber
import java.time.Duration

/** Main screen, Home tools and their page, the video-unlock gate, the interstitials, the Mine tab and its account page. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    /**
     * Started fresh in each setUp and stopped in tearDown; its URL is published as the
     * septenary.server property only while it runs.
     */
    private lateinit var server: StandInServer
    /**
     * Holds every controller that launch builds, in start order, so tearDown can pause, stop and
     * destroy them newest first.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * A getter, so each use reads the shadow of the current main looper rather than one captured
     * when the test object was made.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty("septenary.server", server.url)
        // These statics outlive a test. startMain waits until mAdOptionInfo is set and
        // REWARD_AD_CODE is non-empty again, so both must be cleared first. A leftover isShowing
        // would make loadAndShow do nothing.
        AdOptionUtils.mAdOptionInfo = null
        SeptenaryAdConstants.REWARD_AD_CODE = ""
        InterstitialAdHelper.isShowing = false
        // Planted before Main starts so the first interstitial's log line is caught; uprooted in
        // tearDown so trees do not pile up across tests.
        Timber.plant(adLogTree)
    }

    @After
    fun tearDown() {
        // Each step runs inside runCatching because a test may already have stopped or destroyed a
        // controller, as toolRunsToDoneAndMarksItsHomeButton does; a throw here would skip the
        // cleanup after it.
        controllers.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        // Runs whatever the destroy calls posted before the server goes away.
        looper.idle()
        Timber.uproot(adLogTree)
        server.stop()
        System.clearProperty("septenary.server")
        // Each test gets a new Application that starts Koin again, and that needs the previous
        // Koin context stopped.
        stopKoin()
    }

    /**
     * setup drives the activity through create, start and resume; the idle then runs the work
     * posted during those steps.
     */
    private fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it; looper.idle() }

    /** Main as the splash leaves it: the app config (switches, then ad codes by type) loaded from the stand-in server. */
    private fun startMain(): ActivityController<MainActivity> = launch(MainActivity::class.java).also {
        // Polls in real time for up to 10 seconds. The config arrives off the main thread, the
        // sleep gives it time, and each idle delivers whatever it posted to the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (AdOptionUtils.mAdOptionInfo == null || SeptenaryAdConstants.REWARD_AD_CODE.isEmpty()) {
            check(System.currentTimeMillis() < end) { "app config not loaded" }
            Thread.sleep(20); looper.idle()
        }
    }

    private fun setSwitch(key: String, on: Boolean) {
        server.setSwitch(key, on)
        // Main has already loaded its config, so the switch is changed both on the server and in
        // the loaded copy; first throws if the config has no entry for key.
        AdOptionUtils.mAdOptionInfo!!.functionSwitch!!.first { it.functionKey == key }.isOpen = on
    }

    /** The interstitial helper's ad log (Timber.e): one "ad_show_success" entry per interstitial shown. */
    private val adLog = mutableListOf<String>()
    private val adLogTree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only ERROR-level lines that contain the quoted token count, so the helper's other
            // logging is ignored.
            if (priority == Log.ERROR && "\"ad_show_success\"" in message) adLog += message
        }
    }

    /** Idles the main looper; the number of interstitials shown since the last call. */
    private fun interstitialsShown(): Int {
        looper.idle()
        // Clearing the log makes each call report only what happened since the previous call,
        // which is why tests call it once to discard earlier shows.
        return adLog.size.also { adLog.clear() }
    }

    /**
     * Depth-first with each parent before its children, so a row's label comes before the views
     * inside it.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Matches only shown TextViews whose whole text is equal, so content on a hidden tab cannot
     * satisfy a lookup.
     */
    private fun View.find(text: String): View? = all().firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    /**
     * Fails the test with the text it wanted when nothing matches.
     */
    private fun Activity.view(text: String) = window.decorView.find(text) ?: error("no view \"$text\"")

    /** The status button in the Home row labelled [label]. */
    private fun Activity.statusButton(label: String) = (view(label).parent as ViewGroup).let { it.getChildAt(it.childCount - 1) as TextView }

    /**
     * Pops the next started activity and checks that it is a FragmentHostActivity hosting
     * CommonFragment, which is how every tool opens; null means nothing was started.
     */
    private fun Activity.nextTool(): Intent? = shadowOf(this).nextStartedActivity?.also {
        assertEquals(FragmentHostActivity::class.java.name, it.component!!.className)
        assertEquals(CommonFragment::class.java.name, it.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
    }

    /**
     * The bundle's class loader must be set before unparcelling, or FunctionInfo cannot be
     * resolved.
     */
    private fun Intent.info(): FunctionInfo = getBundleExtra(FragmentHostActivity.EXTRA_ARGUMENTS)!!
        .apply { classLoader = FunctionInfo::class.java.classLoader }.getParcelable("INTENT_COMMON_FUNCTION", FunctionInfo::class.java)!!

    /**
     * Looks the dialog up by tag in whichever FragmentManager is given, so the account page can
     * pass its fragment's child manager.
     */
    private fun FragmentManager.dialog() = findFragmentByTag("CommonBindDialog") as CommonBindDialog<*>?

    private fun FragmentActivity.unlockDialog() = supportFragmentManager.dialog()

    /**
     * Moves the main looper's clock on 600 ms; used before each repeat tap on the same control.
     */
    private fun passThrottle() = looper.idleFor(Duration.ofMillis(600))

    @Test
    fun mainShowsHomeAndMineTabs() {
        // Set before Main starts, so the config it loads has the home interstitial on while
        // inters_ad_mine stays off.
        server.setSwitch("inters_ad_home", true)
        val main = startMain().get()
        val tabs = main.mViewBinding.tabhost
        main.view("首页"); main.view("我的")
        assertEquals("home", tabs.currentTabTag)
        main.view("防蹭网")
        // Home is already the current tab at start, so the home switch alone shows no ad.
        assertEquals("no interstitial at start", 0, interstitialsShown())

        tabs.currentTab = 1 // what a tap on the tab does (Robolectric's TabHost keeps no tab views to tap)
        assertEquals("inters_ad_mine is off", 0, interstitialsShown())
        assertTrue(main.supportFragmentManager.findFragmentByTag("mine") is MineFragment)
        main.view("当前版本")
        // The Home tool is no longer shown once the Mine tab is up.
        assertNull(main.window.decorView.find("防蹭网"))

        tabs.currentTab = 0
        // Coming back to Home is what shows the home interstitial.
        assertEquals("inters_ad_home is on", 1, interstitialsShown())
        assertEquals("home", tabs.currentTabTag)
        main.view("防蹭网")
    }

    @Test
    fun topButtonsOpenTheirTools() {
        val main = startMain().get()
        // The index in this list is the position the tool page receives, 0 through 3.
        listOf("防蹭网", "信号增强", "安全检测", "WiFi保镖").forEachIndexed { position, name ->
            main.view(name).performClick()
            val info = main.nextTool()!!.info()
            assertEquals(name, info.name)
            assertEquals(position, info.position)
        }
    }

    @Test
    fun toolRunsToDoneAndMarksItsHomeButton() {
        val mainCtl = startMain()
        val main = mainCtl.get()
        assertEquals("去处理", main.statusButton("网络环境待检测").text)
        main.view("安全检测").performClick()
        // Main is paused and stopped as it would be under the tool page, so resuming it later
        // shows whether it picks up the result.
        mainCtl.pause().stop()
        val host = launch(FragmentHostActivity::class.java, main.nextTool())
        val page = host.get().supportFragmentManager.fragments.single() as CommonFragment
        host.get().view("安全检测")
        val b = page.mViewBinding
        assertEquals(View.VISIBLE, b.layoutBefore.root.visibility)

        b.layoutBefore.btnRun.performClick()
        // One second after the tap the page is running: functionStatus is 2 and only the running
        // layout is visible.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(2, page.mViewModel.functionStatus.value)
        assertEquals(View.VISIBLE, b.layoutRunning.root.visibility)
        assertEquals(View.GONE, b.layoutBefore.root.visibility)

        // Five more seconds finish the run: status is 3 and the after layout shows its result
        // line.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(3, page.mViewModel.functionStatus.value)
        assertEquals(View.VISIBLE, b.layoutAfter.root.visibility)
        host.get().view("当前网络状态安全")
        // The run is done once: the 10-second timer that follows posts no second completion.
        val completions = mutableListOf<Int>()
        // A plain object with a Subscribe method, registered only for the next five seconds to
        // catch any extra FunctionCompleteEvent.
        val counter = object { @Subscribe fun on(event: FunctionCompleteEvent) { completions += event.position } }
        EventBus.getDefault().register(counter)
        looper.idleFor(Duration.ofSeconds(5))
        EventBus.getDefault().unregister(counter)
        assertEquals(emptyList<Int>(), completions)

        host.pause().stop().destroy()
        // Restart and resume bring Main back the way returning from the tool does; only the
        // security row turns done, and the signal row stays pending.
        mainCtl.restart().resume()
        looper.idle()
        assertEquals("已处理", main.statusButton("网络环境待检测").text)
        assertEquals("去处理", main.statusButton("WiFi信号弱，可增强").text)

        mainCtl.pause().stop().destroy()
        // A newly built Main still shows the row as done, so the mark is not kept only in the old
        // activity.
        assertEquals("已处理", startMain().get().statusButton("网络环境待检测").text)
    }

    @Test
    fun eachStatusButtonIsMarkedByItsOwnTool() {
        val main = startMain().get()
        // An event for position 0 marks none of the four rows, which the first iteration's count
        // of 0 confirms.
        EventBus.getDefault().post(FunctionCompleteEvent(0))
        looper.idle()
        val rows = listOf("WiFi信号弱，可增强", "WiFi保镖未开启", "网络传输未加密保护", "网络环境待检测")
        // Each iteration finds exactly one more row done than the one before, so a completion
        // marks only the row whose tool sent it.
        rows.forEachIndexed { done, row ->
            assertEquals(done, rows.count { main.statusButton(it).text == "已处理" })
            main.statusButton(row).performClick()
            // The position comes from the tool that the row's button started, so the event stands
            // for that tool finishing.
            EventBus.getDefault().post(FunctionCompleteEvent(main.nextTool()!!.info().position))
            looper.idle()
            assertEquals(row, "已处理", main.statusButton(row).text)
        }
    }

    @Test
    fun videoUnlockGatesTheTools() {
        // With reward_ad_unlock_resource on, tapping a tool shows the unlock dialog instead of
        // opening the tool.
        server.setSwitch("reward_ad_unlock_resource", true)
        val main = startMain().get()
        main.view("信号增强").performClick()
        looper.idle()
        val dialog = main.unlockDialog()!!.requireDialog()
        assertTrue(dialog.isShowing)
        assertNull(main.nextTool())
        // The dialog's only clickable ImageView closes it without unlocking: afterwards there is
        // no dialog and no tool.
        dialog.window!!.decorView.all().first { it is ImageView && it.hasOnClickListeners() }.performClick()
        looper.idle()
        assertNull(main.unlockDialog())
        assertNull(main.nextTool())

        passThrottle()
        main.view("信号增强").performClick()
        looper.idle()
        // Watching the video closes the dialog and opens the tool that was tapped.
        main.unlockDialog()!!.requireDialog().window!!.decorView.find("观看视频解锁")!!.performClick()
        looper.idle()
        assertNull(main.unlockDialog())
        assertEquals("信号增强", main.nextTool()!!.info().name)

        // With no reward ad code the unlock does not complete: a toast asks for the full video and
        // no tool starts.
        SeptenaryAdConstants.REWARD_AD_CODE = ""
        passThrottle()
        main.view("信号增强").performClick()
        looper.idle()
        main.unlockDialog()!!.requireDialog().window!!.decorView.find("观看视频解锁")!!.performClick()
        looper.idle()
        assertEquals("请观看完整视频，才能免费使用一次哟！~", ShadowToast.getTextOfLatestToast())
        assertNull(main.nextTool())
    }

    @Test
    fun toolPageInterstitialFollowsItsSwitch() {
        val main = startMain().get()
        main.view("WiFi保镖").performClick()
        val tool = main.nextTool()
        // Discards any shows from starting Main, so only the tool page's own launch is counted.
        interstitialsShown()
        launch(FragmentHostActivity::class.java, tool)
        // Launching the tool page shows one interstitial while inters_ad_wifi_detail is on.
        assertEquals("inters_ad_wifi_detail is on", 1, interstitialsShown())

        setSwitch("inters_ad_wifi_detail", false)
        // Launching the same intent again after the switch is turned off shows none.
        val page = launch(FragmentHostActivity::class.java, tool).get().supportFragmentManager.fragments.single()
        assertEquals("inters_ad_wifi_detail is off", 0, interstitialsShown())
        // With the switch off, the action that the ad would have been followed by runs at once.
        var actions = 0
        val action: () -> Unit = { actions++ }
        // showInterstitialAd is called through reflection with access forced, once on the activity
        // base class and once on the fragment base class; each call must run action directly,
        // giving 2.
        listOf(MYBaseMainActivity::class.java to main, MYBaseFragment::class.java to page).forEach { (cls, target) ->
            cls.getDeclaredMethod("showInterstitialAd", String::class.java, Function0::class.java)
                .apply { isAccessible = true }.invoke(target, "inters_ad_wifi_detail", action)
        }
        assertEquals(2, actions)

        // While one interstitial is on screen another loadAndShow does nothing; after its close it works again.
        val ad = AdData().apply {
            // The ad data uses the interstitial code as both space and id, so both helpers request
            // the same placement.
            advertPlatform = HQAdPlatform.csj.code
            advertisingSpaceId = SeptenaryAdConstants.INTERSTITIAL_AD_CODE
            id = SeptenaryAdConstants.INTERSTITIAL_AD_CODE
        }
        // Two helpers for the same ad, so the second can be tried while the first is on screen.
        val first = InterstitialAdHelper.newInstance(main, ad, InterstitialAdHelper.Companion.AdType.changePage)
        val second = InterstitialAdHelper.newInstance(main, ad, InterstitialAdHelper.Companion.AdType.changePage)
        val log = mutableListOf<String>()
        first.loadAndShow { log += "first $it" }
        // Runs one main-looper task at a time and stops the moment the first ad is showing, before
        // its close runs.
        while (!InterstitialAdHelper.isShowing) looper.runOneTask()
        second.loadAndShow { log += "second $it" }
        looper.idle()
        // The first helper's callback got true then false and the second got nothing, so its call
        // while the first was showing was dropped.
        assertEquals(listOf("first true", "first false"), log)
        second.loadAndShow { log += "second $it" }
        looper.idle()
        // Once the first has closed, the second helper's callback gets the same true then false.
        assertEquals(listOf("first true", "first false", "second true", "second false"), log)
    }

    @Test
    fun mineTabAndAccountPage() {
        val main = startMain().get()
        // Switches to Mine directly, as in mainShowsHomeAndMineTabs, because there are no tab
        // views to tap.
        main.mViewBinding.tabhost.currentTab = 1
        looper.idle()
        listOf("账号管理", "用户协议", "隐私政策", "关于我们", "当前版本", "v1.0.0").forEach { main.view(it) }
        (main.view("用户协议").parent as View).performClick()
        assertEquals("用户协议", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        (main.view("账号管理").parent as View).performClick()
        // The account row opens FragmentHostActivity with AccountManageFragment, which is then
        // launched from that intent.
        val intent = shadowOf(main).nextStartedActivity!!
        assertEquals(AccountManageFragment::class.java.name, intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val page = launch(FragmentHostActivity::class.java, intent).get()
        // The page's dialogs live in the fragment's child manager, not the activity's.
        val dialogs = page.supportFragmentManager.fragments.single { it is AccountManageFragment }.childFragmentManager
        listOf(
            Triple("注销账号", "是否确认注销账号，注销账号后所有的信息将丢失", "注销"),
            Triple("退出登录", "是否确认退出当前账号？", "退出"),
        ).forEach { (row, question, confirm) ->
            for (button in listOf("取消", confirm)) {
                // Cancel leaves the toast count unchanged, and the confirm button adds exactly one
                // toast.
                val toasts = ShadowToast.shownToastCount()
                // Moves the clock on before each tap, since each row is tapped twice.
                passThrottle()
                page.view(row).performClick()
                looper.idle()
                val dialog = dialogs.dialog()!!.requireDialog()
                dialog.window!!.decorView.find(question)!!
                dialog.window!!.decorView.find(button)!!.performClick()
                looper.idle()
                assertNull("$row: $button closes it", dialogs.dialog())
                assertEquals(if (button == confirm) toasts + 1 else toasts, ShadowToast.shownToastCount())
            }
            // For each row, the last toast is the row's label followed by a tilde, shown by the
            // confirm.
            assertEquals("$row~", ShadowToast.getTextOfLatestToast())
        }
    }
}

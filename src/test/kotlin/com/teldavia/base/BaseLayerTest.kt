/*
 * Robolectric tests of base-layer behaviour as the app uses it: starting a fragment host,
 * foreground and background events, CommonAdapter with item_wifi rows, the permission helper and
 * throttled clicks. Every test starts a fresh StandInServer and puts its URL in the
 * septenary.server system property before any activity is built. tearDown stops Koin, clears the
 * property and stops the server, so no state carries into the next test.
 */
package com.teldavia.base

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.PermissionFragment
import com.teldavia.base.arch.BaseActivityLifeCycle
import com.teldavia.base.arch.list.adapter.CommonAdapter
import com.teldavia.base.arch.list.adapter.OnItemClickListener
import com.teldavia.base.util.FragmentHostActivity
import com.teldavia.base.util.IntentStarter
import com.teldavia.lib.databinding.BaseDialogCommonConfirmBinding
import com.teldavia.lib.module.dialog.CommonConfirmViewModel
import com.teldavia.permission.SeptenaryPermissionKtx
import com.teldavia.standin.StandInServer
import com.teldavia.wifiup.BR
import com.teldavia.wifiup.R
import com.teldavia.wifiup.common.ListHelper
import com.teldavia.wifiup.data.bean.FunctionInfo
import com.teldavia.wifiup.data.bean.WifiBeanWrap
import com.teldavia.wifiup.module.home.common.CommonFragment
import com.teldavia.wifiup.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The first test compares this fixture with what comes back from fragment arguments, so
     * equality has to survive the Parcelable round trip.
     */
    private val info = FunctionInfo(
        "防蹭网", R.drawable.ic_circle, "立即优化", "正在优化...", R.drawable.ic_circle, R.drawable.ic_circle,
        listOf("a", "b", "c", "d"), "done1", "done2", R.drawable.shape_page_red, R.drawable.shape_red_27r, 2,
        false, R.drawable.ic_home_1_1, R.drawable.ic_home_1_1, 0, 0, R.drawable.ic_home5
    )

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty("septenary.server", server.url)
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("septenary.server")
        server.stop()
    }

    /**
     * Runs the tasks waiting on the main looper, such as fragment transactions that have not run
     * yet.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens CommonFragment the way the app does and returns the fragment in its host activity. */
    private fun openCommonFragment(): Fragment {
        // Started from the application context, the intent is only recorded by the shadow, so the
        // host activity is built from it by hand.
        CommonFragment.start(app, info)
        val intent = shadowOf(app).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        idle()
        // The host places the fragment in android.R.id.content, and !! fails the test if it is
        // missing.
        return host.supportFragmentManager.findFragmentById(android.R.id.content)!!
    }

    @Test
    fun startFragmentShowsTheFragmentWithTheDataAsArguments() {
        val fragment = openCommonFragment() as CommonFragment
        // The data travels under the key "INTENT_COMMON_FUNCTION" and also reaches the view model.
        assertEquals(info, fragment.requireArguments().getParcelable<FunctionInfo>("INTENT_COMMON_FUNCTION"))
        assertEquals(info, fragment.mViewModel.functionInfo)
        // from the application context the intent needs a new task; from an activity it joins the task
        CommonFragment.start(app, info)
        assertTrue(shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val host = fragment.requireActivity()
        // With a fragment as caller, the intent is started from its activity, so it joins the task
        // and carries the extra.
        IntentStarter.create(fragment).withData("k", 7).startActivity(MainActivity::class.java)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(0, next.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(7, next.getIntExtra("k", 0))
        // a host intent without a fragment class just finishes
        assertTrue(Robolectric.buildActivity(FragmentHostActivity::class.java).create().get().isFinishing)
    }

    @Test
    fun lifecycleReportsBackgroundOnLastStopAndForegroundOnReturn() {
        val events = mutableListOf<String>()
        val lifeCycle = object : BaseActivityLifeCycle() {
            override fun onForeground(activity: Activity) { events += "fg" }
            override fun onBackground(activity: Activity) { events += "bg" }
            // like the app's subclass, which does not call super here
            override fun onActivityStopped(activity: Activity) {}
        }
        app.registerActivityLifecycleCallbacks(lifeCycle)
        // The first activity pauses, the second starts and only then does the first stop, so one
        // activity is always started and no "bg" is reported.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.pause()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.stop()
        // mCurrActivity follows the most recently started activity.
        assertSame(second.get(), lifeCycle.mCurrActivity)
        assertEquals(emptyList<String>(), events)
        second.pause().stop()
        // "bg" comes only when the last started activity stops, and "fg" comes when it starts
        // again.
        assertEquals(listOf("bg"), events)
        second.start().resume()
        assertEquals(listOf("bg", "fg"), events)
        second.pause().stop().destroy()
        first.destroy()
        // Once both activities are destroyed, no current activity remains.
        assertEquals(null, lifeCycle.mCurrActivity)
        app.unregisterActivityLifecycleCallbacks(lifeCycle)
    }

    @Test
    fun commonAdapterBindsItemsAndForwardsClicksWithTheirPosition() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        // The two BR ids tell the adapter which binding variables receive the item and the
        // listener.
        val adapter = object : CommonAdapter<WifiBeanWrap>(
            ListHelper.getSimpleItemCallback(), BR.viewModel, BR.onItemClickListener,
            object : OnItemClickListener<WifiBeanWrap> {
                override fun onItemClick(view: View, t: WifiBeanWrap, position: Int) {
                    clicks += "${t.name}@$position:${view.id == R.id.tv_wifi_is_show}"
                }
            }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_wifi
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The name is the first argument and the connected flag the fourth, matching the texts
        // asserted below.
        fun wifi(name: String, connected: Boolean) = WifiBeanWrap(name, true, false, connected, "WPA", 3, "", "", "", name)
        adapter.submitList(listOf(wifi("A", true), wifi("B", false)))
        // Without a real window, the list must be measured and laid out by hand before view
        // holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        val texts = rows.map { row -> listOf(R.id.tv_wifi_name, R.id.tv_wifi_is_show).map { row.findViewById<TextView>(it).text } }
        assertEquals(listOf(listOf("A", "已连接"), listOf("B", "连接")), texts)
        // The first click goes through the binding's callback with tv_wifi_is_show as the view,
        // and the second through the row itself.
        rows[1].findViewById<View>(R.id.tv_wifi_is_show).performClick()
        rows[1].performClick()
        // Both clicks report position 1, so the binding's fixed 0 is replaced by the adapter
        // position.
        assertEquals(listOf("B@1:true", "B@1:false"), clicks)
    }

    @Test
    fun permissionRequestCallsBackOnlyWhenAllAreGranted() {
        val fragment = openCommonFragment()
        val shadowApp = shadowOf(app)
        val permissions = listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        var calls = 0
        fun request() = SeptenaryPermissionKtx.requestPermissionsWithDescription(fragment, permissions, "t", "s") { calls++ }
        fun answer() {
            // single() also checks that exactly one headless PermissionFragment is waiting for an
            // answer.
            val headless = fragment.childFragmentManager.fragments.filterIsInstance<PermissionFragment>().single()
            // The result array is always all denied, yet the callback follows the grants set on
            // the shadow app, which shows the outcome is read from the permission state.
            headless.onRequestPermissionsResult(1025, permissions.toTypedArray(), IntArray(2) { PackageManager.PERMISSION_DENIED })
            idle()
        }
        shadowApp.denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        request()
        val description = ShadowDialog.getLatestDialog()
        assertTrue(description.isShowing)
        shadowApp.grantPermissions(ACCESS_FINE_LOCATION)
        answer()
        // A partial grant gives no callback, and the description dialog is dismissed anyway.
        assertEquals(0, calls)
        assertFalse(description.isShowing)
        request()
        shadowApp.grantPermissions(ACCESS_COARSE_LOCATION)
        answer()
        // With both permissions granted, the second request calls back once.
        assertEquals(1, calls)
        // already granted: called back at once, without a description
        val last = ShadowDialog.getLatestDialog()
        request()
        assertEquals(2, calls)
        // The latest dialog is still the old one, so no new description was shown.
        assertSame(last, ShadowDialog.getLatestDialog())
    }

    @Test
    fun throttleClickIgnoresASecondClickWithinTheWindow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        val binding = BaseDialogCommonConfirmBinding.inflate(activity.layoutInflater)
        binding.viewModel = object : CommonConfirmViewModel("t", "c", "no", "yes") {
            override fun onClickNegative() { clicks += "no" }
            override fun onClickPositive() { clicks += "yes" }
        }
        // Binds now, so the click listeners are attached before the clicks below.
        binding.executePendingBindings()
        binding.tvAgree.performClick()
        // The second click on tvAgree within the window is dropped.
        binding.tvAgree.performClick()
        // tvDisagree is accepted at once, so the window does not block a click on a different
        // view.
        binding.tvDisagree.performClick()
        assertEquals(listOf("yes", "no"), clicks)
        // Moving the clock 500 ms ahead ends the window, so tvAgree answers again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        binding.tvAgree.performClick()
        assertEquals(listOf("yes", "no", "yes"), clicks)
    }
}

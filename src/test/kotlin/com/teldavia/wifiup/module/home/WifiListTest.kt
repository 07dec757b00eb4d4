/*
 * Checks the Home tab's nearby WiFi list under Robolectric, with WifiManager, LocationManager and
 * permission state set through shadows. setUp provides five scan results, including a repeated
 * name and an empty one, a connection to Home and GPS turned on. Each test builds MainActivity and
 * reads rows only after forcing a layout pass. One test grants location first and checks the list,
 * its taps and a later scan. The other walks the permission button through its GPS, WiFi and
 * permission checks, in that order.
 */
package com.teldavia.wifiup.module.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldavia.standin.StandInServer
import com.teldavia.wifiup.R
import com.teldavia.wifiup.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The Home tab's nearby WiFi list and its permission, GPS and WiFi checks. */
@RunWith(RobolectricTestRunner::class)
class WifiListTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty("septenary.server", server.url)
        wifi.isWifiEnabled = true
        // Cafe appears twice with different levels and one SSID is empty; the expected list shows
        // each named network once and leaves the empty one out.
        shadowOf(wifi).setScanResults(listOf(scan("Cafe", -70), scan("Home", -60), scan("", -30), scan("Office", -50), scan("Cafe", -40)))
        // The connected network is Home, so its row reads as connected and comes first.
        shadowOf(wifi).setConnectionInfo(WifiInfo.Builder().setSsid("Home".toByteArray()).build())
        gps(true)
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("septenary.server")
        server.stop()
    }

    @Test
    fun grantedPermissionListsScanWithConnectedFirstAndTapOpensSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val rows = rows(activity)
        // Home comes first as connected, then Cafe and Office as connectable, and the permission
        // tip is hidden.
        assertEquals(listOf("Home" to "已连接", "Cafe" to "连接", "Office" to "连接"), rows.map { it.first to it.second.text.toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_location_tip).visibility)

        // Tapping the connected row starts nothing, while tapping any other row opens the system
        // WiFi settings.
        rows[0].second.performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        rows[2].second.performClick()
        idle()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // A later scan replaces the list: the scanner keeps listening after the first one.
        shadowOf(wifi).setScanResults(listOf(scan("Home", -60), scan("Library", -45)))
        // The scan results broadcast makes the list reload, showing only the two new networks.
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()
        assertEquals(listOf("Home", "Library"), rows(activity).map { it.first })
    }

    @Test
    fun permissionButtonChecksGpsThenWifiThenAsksForPermission() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The prompt button is found by its text inside the location tip. The tip is visible while
        // permission is missing, and the list has no adapter yet.
        val button = activity.findViewById<View>(R.id.fl_location_tip).findText("授予必要权限")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_location_tip).visibility)
        assertNull(recycler(activity).adapter)

        // With GPS off, the button sends the user to location settings and still lists nothing.
        gps(false)
        button.performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(recycler(activity).adapter)

        gps(true)
        // With GPS on but WiFi off, it sends the user to WiFi settings instead.
        wifi.isWifiEnabled = false
        // Moves the clock on a second before each repeat tap on the button.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        button.performClick()
        idle()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(recycler(activity).adapter)

        wifi.isWifiEnabled = true
        // Refused first (no list, the prompt goes away), then granted on a second tap.
        for (granted in listOf(false, true)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            button.performClick()
            idle()
            // Android's permission prompt, answered the way the system answers it.
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), names.toList())
            // An explanation dialog is showing while the request is pending.
            val description = ShadowDialog.getLatestDialog()
            assertTrue(description.isShowing)
            assertNull(recycler(activity).adapter)
            // On the granted pass the permission is granted before the result arrives, as the
            // system would have done.
            if (granted) shadowOf(app).grantPermissions(*names)
            // Results use the platform values: 0 is PERMISSION_GRANTED and -1 is
            // PERMISSION_DENIED.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) 0 else -1)))
            idle()
            // The explanation dialog closes after either answer.
            assertFalse(description.isShowing)
        }
        // After the grant the list appears without repeating the GPS or WiFi steps, and the tip
        // hides.
        assertEquals(listOf("Home", "Cafe", "Office"), rows(activity).map { it.first })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_location_tip).visibility)
    }

    private fun scan(ssid: String, level: Int) = ScanResult().apply {
        @Suppress("DEPRECATION")
        SSID = ssid
        // The BSSID ends in the level's magnitude in hex, so -70 gives 02:00:00:00:00:46, and the
        // two Cafe results differ in BSSID.
        BSSID = "02:00:00:00:00:%02x".format(-level)
        capabilities = "[WPA2-PSK-CCMP][ESS]"
        this.level = level
    }

    private fun gps(on: Boolean) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun recycler(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /** (name, connect text) of each listed row, after a layout pass. */
    private fun rows(activity: MainActivity): List<Pair<String, TextView>> {
        val list = recycler(activity)
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its row views, so
        // childCount reflects the listed rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_wifi_name).text.toString() to it.findViewById<TextView>(R.id.tv_wifi_is_show)
        }
    }

    private fun View.findText(text: String): TextView {
        if (this is TextView && this.text.toString() == text) return this
        // A child subtree without a match throws; runCatching swallows that and the loop tries the
        // next child, and the first match returns from findText.
        if (this is android.view.ViewGroup) for (i in 0 until childCount) runCatching { return getChildAt(i).findText(text) }
        // Reached when neither this view nor any child matched.
        throw NoSuchElementException(text)
    }
}

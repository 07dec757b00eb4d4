/*
 * Tests helpers under Robolectric: AESUtil's encrypt, decrypt and getAk, PhoneInfoUtil's network
 * and device readings, and the scale and rotate animations bound through data binding. Device
 * state is set through shadows. Readings from sys files are compared against whatever the host
 * machine exposes, so expectations adapt when a file is absent. Koin is stopped after each test
 * because every Robolectric test gets a new application.
 */
package com.teldavia.wifiup.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.teldavia.wifiup.data.adapter.bindScale
import com.teldavia.wifiup.databinding.CommonRunningBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.security.MessageDigest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aesRoundTripAndAk() {
        // A 16-character key; the plaintext runs past one 16-byte AES block.
        val token = "a1b2c3d4e5f60718"
        val plain = "WiFi加速 test text, longer than one AES block"
        val cipher = AESUtil.encrypt(plain, token)
        assertNotEquals(plain, cipher)
        assertEquals(plain, AESUtil.decrypt(cipher, token))
        assertNotEquals(plain, AESUtil.decrypt(cipher, "0000000000000000"))
        // A 5-character key and text that is not Base64 both make decrypt return the empty string
        // instead of throwing.
        assertEquals("", AESUtil.decrypt(cipher, "short"))
        assertEquals("", AESUtil.decrypt("%%% not base64 %%%", token))

        // Recomputes the ak for one millisecond value: the MD5 of the time followed by ziv, as
        // lower-case hex, cut to its first 16 characters.
        fun ak(time: Long) = MessageDigest.getInstance("MD5").digest("${time}ziv".toByteArray())
            .joinToString("") { "%02x".format(it) }.substring(0, 16)
        val before = System.currentTimeMillis()
        val ak = AESUtil.getAk()
        // getAk reads the clock somewhere between before and the end of the range, so one of the
        // candidates, one per millisecond, must equal its value.
        assertTrue(ak, ak in (before..System.currentTimeMillis()).map(::ak))
    }

    @Test
    fun networkType() {
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        fun network(type: Int, subtype: Int) = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED)
        // WiFi reads as WiFi, and an LTE mobile network reads as 4G.
        cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0))
        assertEquals("WiFi", PhoneInfoUtil.getNetType(app))
        cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE))
        assertEquals("4G", PhoneInfoUtil.getNetType(app))
        // With roaming set, a UMTS mobile network reads as 2G; no active network gives the none
        // label.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setIsNetworkRoaming(true)
        cm.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS))
        assertEquals("2G", PhoneInfoUtil.getNetType(app))
        cm.setActiveNetworkInfo(null)
        assertEquals("无", PhoneInfoUtil.getNetType(app))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun deviceReadings() {
        assertEquals("1080x1920", PhoneInfoUtil.getScreenMetrics(app))
        assertEquals("0.56", PhoneInfoUtil.getScreenRatio(app))
        assertEquals("480dpi", PhoneInfoUtil.getScreenDensity(app))

        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 1,500,000,000 bytes are available; the pattern accepts a comma or dot separator and an
        // optional trailing zero.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1_500_000_000L })
        assertTrue(PhoneInfoUtil.getAvailMemory(app), Regex("1[.,]50?\\s*GB").containsMatchIn(PhoneInfoUtil.getAvailMemory(app)))

        val present = File("/sys/devices/system/cpu/present").takeIf { it.canRead() }?.readText()?.trim()
        // A present file reading 0-7 gives 8 expected cores; when the file is unreadable or in
        // another form, any positive count or -1 passes.
        val expected = present?.let { Regex("0-(\\d+)").matchEntire(it) }?.groupValues?.get(1)?.toInt()?.plus(1)
        val cores = PhoneInfoUtil.getNumberOfCPUCores()
        if (expected != null) assertEquals(expected, cores) else assertTrue("$cores", cores > 0 || cores == -1)
        // The filter takes cpu followed only by digits, so cpufreq, cpuidle and online are
        // rejected.
        assertEquals(listOf("cpu0", "cpu12"),
            listOf("cpu0", "cpu12", "cpufreq", "cpuidle", "online").filter { PhoneInfoUtil.CPU_FILTER.accept(File(it)) })

        // The memory frequency in MHz, 0 where the device has no such file.
        val dmc = File("/sys/devices/platform/dmc/devfreq/dmc/cur_freq").takeIf { it.canRead() }?.readText()?.trim()
        // A reading of 1866000000 would give 1866, within a tolerance of 0.01.
        assertEquals((dmc?.toLong() ?: 0L) / 1e6f, PhoneInfoUtil.getMemBaseFrequency(), 0.01f)
    }

    @Test
    fun scaleAndRotateAnimationsStart() {
        val view = View(app)
        // A null duration falls back to 200 ms, with infinite reversing repeats.
        bindScale(view, 1.2f, null)
        val scale = view.animation as ScaleAnimation
        assertEquals(200L, scale.duration)
        assertEquals(Animation.INFINITE, scale.repeatCount)
        assertEquals(Animation.REVERSE, scale.repeatMode)
        bindScale(view, 1.2f, 800)
        assertEquals(800L, view.animation.duration)

        // The running page's binding spins its circle through bindRotate: one turn per 1500 ms at an even
        // speed, then again. Frames follow the clock only while the choreographer is paused.
        ShadowChoreographer.setPaused(true)
        val binding = CommonRunningBinding.inflate(LayoutInflater.from(app))
        binding.executePendingBindings()
        var circle: View = binding.root
        // The spinning circle is three levels down, the first child at each level.
        repeat(3) { circle = (circle as ViewGroup).getChildAt(0) }
        val looper = shadowOf(Looper.getMainLooper())
        // Samples at 100, 400 and 700 ms. 300 ms at one turn per 1500 ms is 72 degrees, so each
        // step must fall between 64 and 80.
        val turns = List(3) { looper.idleFor(Duration.ofMillis(if (it == 0) 100 else 300)); circle.rotation }
        assertTrue("$turns", (turns[1] - turns[0]) in 64f..80f && (turns[2] - turns[1]) in 64f..80f)
        // At 1900 ms the second turn is 400 ms in, about 96 degrees, which is below the roughly
        // 168 degrees at 700 ms and shows that the rotation restarted.
        looper.idleFor(Duration.ofMillis(1200))
        assertTrue("${circle.rotation}", circle.rotation < turns[2])
    }
}

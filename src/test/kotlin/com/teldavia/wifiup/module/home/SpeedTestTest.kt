/*
 * Runs the Home speed test button against a StandInServer that issues credentials, serves a
 * download payload and records uploads. Transfers run on threads named cos-transfer. The tests
 * count live threads of that name, minus those alive before the test began, to know when the
 * download and upload have ended. waitFor alternates real sleeps with advancing the main looper's
 * clock, so the UI updates posted by those threads get delivered. Each test first makes WiFi the
 * active network and mounts external storage, and the third test drives TransferUploadObject
 * directly through a SpeedInterface.
 */
package com.teldavia.wifiup.module.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.teldavia.lib.net.SimpleRequestApi
import com.teldavia.standin.StandInServer
import com.teldavia.wifiup.MyApplication
import com.teldavia.wifiup.R
import com.teldavia.wifiup.data.bean.AppOss
import com.teldavia.wifiup.module.main.MainActivity
import com.teldavia.wifiup.utils.SpeedInterface
import com.teldavia.wifiup.utils.TransferUploadObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The Home speed test, a COS download then upload against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Threads of that name already alive when this test object is made, possibly left over from
     * earlier tests; transfers() subtracts them.
     */
    private val earlier = cosThreads()

    @Before
    fun setUp() {
        server = StandInServer().start()
        // A payload of 64 KiB, 65536 bytes, keeps the download short.
        server.cosPayloadSize = 64 * 1024
        System.setProperty("septenary.server", server.url)
        network(ConnectivityManager.TYPE_WIFI)
        // The upload needs mounted external storage; uploadThatFailsOrHasNoFileStillFinishes
        // unmounts it to cover the other case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun tearDown() {
        // Waits for every transfer this test started, so none runs on after the server stops.
        waitFor { transfers() == 0 }
        stopKoin()
        System.clearProperty("septenary.server")
        server.stop()
    }

    @Test
    fun speedButtonDownloadsThenUploadsAndShowsSpeed() {
        // Credentials the server issued through the app's own request client, as the splash fetches them.
        runBlocking {
            // Fetches credentials with the app's own Koin-provided client, so the server records
            // exactly one issued set.
            KoinJavaComponent.get<SimpleRequestApi>(SimpleRequestApi::class.java)
                .get("resourceManage/app/auth/app_oss", emptyMap(), emptyMap())
        }
        val c = server.issuedCredentials.single()
        // The issued values are handed to the application as appOss, the credentials the transfers
        // read.
        app.appOss = AppOss(c.tmpSecretId, c.tmpSecretKey, c.sessionToken, c.startTime, c.expiredTime)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btn_speed)

        button.performClick()
        // The button shows its in-progress label as soon as it is tapped.
        assertEquals("测速中...", button.text)
        // Done means an upload has arrived and no transfer thread started by this test is still
        // alive.
        waitFor { server.cosUploads.isNotEmpty() && transfers() == 0 }
        val uploaded = server.cosUploads.entries.single()
        assertTrue(uploaded.key, uploaded.key.endsWith("/product-matrix/network-speed/test.zip"))
        // The server received the bytes of the bundled test.zip asset unchanged.
        assertArrayEquals(app.assets.open("test.zip").use { it.readBytes() }, uploaded.value)
        // The speed reads as digits, a dot, then one digit, such as 12.3.
        assertTrue(activity.findViewById<TextView>(R.id.tv_speed).text.matches(Regex("\\d+\\.\\d")))
        assertEquals("再测一次", button.text)
        assertEquals(-138f, activity.findViewById<android.view.View>(R.id.iv_pointer).rotation)
    }

    @Test
    fun speedTestWithoutNetworkOrCredentialsUploadsNothing() {
        // With no active network the tap only shows a toast, relabels the button and starts no
        // thread.
        network(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btn_speed)
        button.performClick()
        assertEquals("暂无网络请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals("网络未连接", button.text)
        assertEquals(0, transfers())

        // With a network but no credentials yet (appOss null) both transfers fail and the test ends.
        network(ConnectivityManager.TYPE_WIFI)
        // Moves the main looper's clock on a second before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        assertEquals("测速中...", button.text)
        // Exactly one transfer thread starts, and it ends without any upload reaching the server.
        assertEquals(1, transfers())
        waitFor { transfers() == 0 }
        assertTrue(server.cosUploads.isEmpty())
        assertEquals("再测一次", button.text)
        // Failing for want of credentials leaves Main open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun uploadThatFailsOrHasNoFileStillFinishes() {
        // Expects two onUploadFinish calls, one from each failing upload.
        val finished = CountDownLatch(2)
        val speed = object : SpeedInterface {
            override fun onDownloadSpeed(speed: Long) {}
            override fun onUploadSpeed(speed: Long) {}
            override fun onDownloadFinish() {}
            override fun onUploadFinish() = finished.countDown()
        }
        // Refused for want of credentials.
        TransferUploadObject(speed).apply { initService(app, null) }.uploadFile()
        // No external storage to copy the file to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        TransferUploadObject(speed).apply { initService(app, null) }.uploadFile()
        // Both uploads must report finish within ten seconds even though neither sends anything.
        assertTrue(finished.await(10, TimeUnit.SECONDS))
    }

    private fun network(type: Int?) = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })

    /**
     * Matches threads by name and counts only those still alive.
     */
    private fun cosThreads() = Thread.getAllStackTraces().keys.filter { it.name == "cos-transfer" && it.isAlive }

    /** Transfers this test started that are still running. */
    private fun transfers() = (cosThreads() - earlier.toSet()).size

    /** Lets the transfer threads run in real time while the main looper's clock moves on. */
    private fun waitFor(condition: () -> Boolean) {
        // Fails with timed out after 10 seconds of real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Each round advances the main looper's clock 200 ms and runs what is due, then sleeps
            // 50 ms so the transfer threads make real progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (condition()) break
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
        // A final 200 ms pass delivers what the threads posted just before the condition held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}

/*
 * Drives SeptenaryLib and BaseSpHelper against a StandInServer under Robolectric. It covers plugin
 * registration, the update check, the gate on store-advertising uploads, login through the user
 * proxy, and the redirect of every request to the server set in
 * SeptenaryRetrofitServiceProvider.SERVER_PROPERTY. startServer sets that system property before
 * any request is made, so the Retrofit client targets the local server. tearDown clears the
 * property and also stops the server and Koin. resetLib uses reflection to null the plugin and
 * update fields and then logs out, so each test starts from empty.
 */
package com.teldavia.lib

import android.app.Application
import com.teldavia.lib.common.BaseSpHelper
import com.teldavia.lib.data.bean.LoginChannel
import com.teldavia.lib.data.bean.LoginReq
import com.teldavia.lib.data.bean.SeptenaryGlobalLiveData
import com.teldavia.lib.net.SeptenaryRetrofitServiceProvider
import com.teldavia.lib.net.SimpleRequestApi
import com.teldavia.lib.plugin.IQqLoginPlugin
import com.teldavia.lib.plugin.IStoreAdvertisingPlugin
import com.teldavia.lib.plugin.IWeChatLoginPayPlugin
import com.teldavia.standin.StandInServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SeptenaryLibTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Null until startServer runs, so tearDown only stops a server that a test started.
     */
    private var server: StandInServer? = null

    /**
     * Port 0 lets the server pick a free port; passing a port reopens the server on the same
     * address after a stop.
     */
    private fun startServer(port: Int = 0) = StandInServer().start(port).also {
        server = it
        System.setProperty(SeptenaryRetrofitServiceProvider.SERVER_PROPERTY, it.url)
    }

    /** SeptenaryLib and BaseSpHelper are objects, so their state would outlive one test. */
    @Before
    fun resetLib() {
        // On the JVM these private properties of the object are static fields, so set(null, null)
        // clears them without an instance.
        for (name in listOf("mIWeChatLoginPayPlugin", "mIQqLoginPlugin", "mStoreAdvertisingPlugin", "mUpdateInfo")) {
            SeptenaryLib::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Clears the stored user before each test.
        BaseSpHelper.logout(app)
    }

    @After
    fun tearDown() {
        stopKoin()
        server?.stop()
        System.clearProperty(SeptenaryRetrofitServiceProvider.SERVER_PROPERTY)
    }

    @Test
    fun loginPluginsAreRegisteredAndInitialised() {
        assertFalse(SeptenaryLib.isSupportLogin(LoginChannel.WECHAT))
        assertFalse(SeptenaryLib.isSupportLogin(LoginChannel.QQ))
        val calls = mutableListOf<Any?>()
        // Registering calls init at once with the application and the given id and secret, and the
        // calls list records them in that order.
        SeptenaryLib.registerWechatLoginPayPlugin(object : IWeChatLoginPayPlugin {
            override fun init(app: Application, appId: String, appSecret: String) {
                calls.addAll(listOf(app, appId, appSecret))
            }
        }, "wxId", "wxSecret")
        assertTrue(SeptenaryLib.isSupportLogin(LoginChannel.WECHAT))
        assertFalse(SeptenaryLib.isSupportLogin(LoginChannel.QQ))
        SeptenaryLib.registerQqLoginPlugin(object : IQqLoginPlugin {
            override fun init(appId: String) {
                calls += appId
            }

            override fun bindActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
                calls += requestCode
            }
        }, "qqId")
        assertTrue(SeptenaryLib.isSupportLogin(LoginChannel.QQ))
        // bindQqResult forwards to the registered QQ plugin's bindActivityResult, which adds
        // request code 11 to calls.
        SeptenaryLib.bindQqResult(11, 0, null)
        assertEquals(listOf(app, "wxId", "wxSecret", "qqId", 11), calls)
    }

    @Test
    fun updateCheckFollowsTheServersDownloadLink() = runBlocking<Unit> {
        // Starts a server only to learn a free port, then stops it so the first check hits a
        // closed port.
        val port = startServer().url.substringAfterLast(':').toInt()
        server!!.stop()
        assertFalse("server down", SeptenaryLib.isNeedUpdateVesion())
        // A failed check is not kept: the next call asks again.
        startServer(port).downloadLink = "http://127.0.0.1/app.apk"
        // A non-empty download link means an update is needed.
        assertTrue(SeptenaryLib.isNeedUpdateVesion())
        // Clears mUpdateInfo so the next call asks the server again instead of reusing the earlier
        // answer.
        resetLib()
        server!!.downloadLink = ""
        assertFalse(SeptenaryLib.isNeedUpdateVesion())
    }

    @Test
    fun storeAdvertisingPluginNeedsTheAgreement() = runBlocking<Unit> {
        val uploads = mutableListOf<Any?>()
        val plugin = object : IStoreAdvertisingPlugin {
            override fun init(app: Application, baseUrl: String) {
                uploads.addAll(listOf(app, baseUrl))
            }

            override suspend fun storeAdvertisingUserActionUpload(action: Int, extra: Map<String, Any?>?) {
                uploads.addAll(listOf(action, extra))
            }
        }
        // Without the agreement, registering throws, and the following upload reaches no plugin,
        // so nothing is recorded.
        assertThrows(Throwable::class.java) { SeptenaryLib.registerStoreAdvertisingPlugin(plugin) }
        SeptenaryLib.storeAdvertisingAdEcpmUpload(71, "1.5", 61)
        assertEquals(emptyList<Any?>(), uploads)

        BaseSpHelper.setAgreement(app)
        SeptenaryLib.registerStoreAdvertisingPlugin(plugin)
        SeptenaryLib.storeAdvertisingAdEcpmUpload(71, "12.5", 62)
        // Registration initialises the plugin with the default base URL. The upload then reaches
        // it as action 71, with the ecpm string and the ad type in a map.
        assertEquals(listOf(app, "https://www.app-home.example", 71, mapOf("ecpm" to "12.5", "advertType" to 62)), uploads)
    }

    @Test
    fun userProxyLogsInAndTheUserIsStored() = runBlocking<Unit> {
        val server = startServer()
        val proxy = SeptenaryConfig().userProxy
        // For device id device-abc123 the test expects nickname user_abc123, both from login and
        // from getUserInfo.
        val user = proxy.login(LoginReq(deviceId = "device-abc123", appKey = "key"))
        assertEquals("user_abc123", user.nickname)
        assertEquals("user_abc123", proxy.getUserInfo()?.nickname)

        BaseSpHelper.setUser(app, user)
        // setUser publishes the very same instance through oSeptenaryUserLiveData.
        assertSame(user, SeptenaryGlobalLiveData.oSeptenaryUserLiveData.value)
        // A fresh process has no cached user and reads the stored JSON.
        BaseSpHelper::class.java.getDeclaredField("mUser").apply { isAccessible = true }.set(null, null)
        // After the cache is nulled, getUser rebuilds a user from the stored JSON that is equal to
        // the original, though not the same instance.
        assertEquals(user, BaseSpHelper.getUser(app))

        proxy.logout()
        // Server-side logout clears the server's logged-in user, after which getUserInfo yields
        // null or throws; runCatching accepts either.
        assertNull(server.loggedInUser)
        assertNull(runCatching { proxy.getUserInfo() }.getOrNull())
        // The local logout is separate: it clears the live data and the stored user, which is
        // checked after the cache is nulled again.
        BaseSpHelper.logout(app)
        assertNull(SeptenaryGlobalLiveData.oSeptenaryUserLiveData.value)
        BaseSpHelper::class.java.getDeclaredField("mUser").apply { isAccessible = true }.set(null, null)
        assertNull(BaseSpHelper.getUser(app))
    }

    @Test
    fun serverSettingRedirectsEveryRequest() = runBlocking<Unit> {
        startServer()
        // Another scheme, host and port: only the path and query are kept.
        val answer = inject<SimpleRequestApi>(SimpleRequestApi::class.java).value
            .get("https://www.other-host.example:8443/app/version", mapOf("v" to "1"), emptyMap())
        // The request is sent to the configured server, so the version endpoint answers 200 with
        // versionName 1.0.0.
        assertEquals(200, answer.code())
        assertTrue(answer.body()!!.string().contains("\"versionName\":\"1.0.0\""))

        // An unparsable server setting leaves the client without interceptors, so requests keep
        // their own host.
        System.setProperty(SeptenaryRetrofitServiceProvider.SERVER_PROPERTY, "not a url")
        val client = SeptenaryRetrofitServiceProvider().genRetrofitClient("https://www.app-home.example/")
        // For a Retrofit built on OkHttp, callFactory is the OkHttpClient, whose interceptors list
        // is checked here.
        assertTrue((client.callFactory() as OkHttpClient).interceptors.isEmpty())
    }
}

/*
 * Checks, under Robolectric, that BaseSpHelper keeps settings in the app's package-named
 * SharedPreferences, limits how often the update tip is shown each day, and returns first-time
 * flags as true only once. It also checks that AdOptionUtils reads ad switches and numbers from
 * its AdOptionInfo. Robolectric gives each test a fresh application and preferences. tearDown
 * clears the process-wide AdOptionUtils.mAdOptionInfo and stops Koin, so state set by one test is
 * not seen by the next.
 */
package com.teldavia.lib

import android.app.Application
import com.teldavia.lib.common.BaseSpHelper
import com.teldavia.lib.data.bean.AdFunctionInfo
import com.teldavia.lib.data.bean.AdOptionInfo
import com.teldavia.lib.utils.AdOptionUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BaseSpHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // AdOptionUtils is an object, so an info set by adOptionSwitches would otherwise be seen
        // by later tests.
        AdOptionUtils.mAdOptionInfo = null
        // Stops the global Koin context so the next test's application can start a new one.
        stopKoin()
    }

    @Test
    fun settingsAreKeptInTheAppsPreferences() {
        assertFalse(BaseSpHelper.isAgreement(app))
        assertEquals("", BaseSpHelper.getRequestToken(app))
        assertEquals(0f, BaseSpHelper.getSplashEcpm(app, BaseSpHelper.SP_ECPM_SPLASH_1))
        BaseSpHelper.setAgreement(app)
        BaseSpHelper.setRequestToken(app, "tok-1")
        BaseSpHelper.setSplashEcpm(app, BaseSpHelper.SP_ECPM_SPLASH_1, 35.5f)
        assertTrue(BaseSpHelper.isAgreement(app))
        assertEquals("tok-1", BaseSpHelper.getRequestToken(app))
        assertEquals(35.5f, BaseSpHelper.getSplashEcpm(app, BaseSpHelper.SP_ECPM_SPLASH_1))
        assertEquals(0f, BaseSpHelper.getSplashEcpm(app, BaseSpHelper.SP_ECPM_SPLASH_2))
        // The token is stored under key sp_request_token in the preferences file named after the
        // package, opened with mode 0 (MODE_PRIVATE).
        assertEquals("tok-1", app.getSharedPreferences(app.packageName, 0).getString("sp_request_token", null))
    }

    @Test
    fun updateTipIsThrottledPerDay() {
        // With a limit of 2, the first two calls in a day return true and count toward the limit,
        // and the third returns false.
        assertEquals(listOf(true, true, false), List(3) { BaseSpHelper.isNeedDialogTipUpdate(app, 2) })
        val hour = 60 * 60 * 1000L
        // Rewrites the stored last-tip time to the given number of hours ago on the same
        // Locale.CHINA calendar clock; commit writes synchronously, so the next read sees it.
        fun lastTipHoursAgo(hours: Long) = BaseSpHelper.getSp(app).edit()
            .putLong("sp_update_dialog_tip_last_time", Calendar.getInstance(Locale.CHINA).timeInMillis - hours * hour)
            .commit()
        lastTipHoursAgo(23)
        // 23 hours is within a day, so the two tips already used still block this one.
        assertFalse(BaseSpHelper.isNeedDialogTipUpdate(app, 2))
        lastTipHoursAgo(25)
        // 25 hours is more than a day, so the count starts over and a tip is allowed again.
        assertTrue(BaseSpHelper.isNeedDialogTipUpdate(app, 2))
        // The reset tip stores a fresh time.
        assertTrue(Calendar.getInstance(Locale.CHINA).timeInMillis -
            BaseSpHelper.getSp(app).getLong("sp_update_dialog_tip_last_time", 0) < hour)
    }

    @Test
    fun firstTimeFlagsAreTrueOnce() {
        // Each flag reads true the first time, and that same call flips it in storage.
        assertTrue(BaseSpHelper.isFirstLaunch(app))
        assertFalse(BaseSpHelper.isFirstLaunch(app))
        assertTrue(BaseSpHelper.isFirstLogin(app))
        assertFalse(BaseSpHelper.isFirstLogin(app))
        assertTrue(BaseSpHelper.isFirstPay(app))
        assertFalse(BaseSpHelper.isFirstPay(app))
    }

    @Test
    fun adOptionSwitches() {
        assertFalse(AdOptionUtils.adIsShow("splash_ad"))
        assertNull(AdOptionUtils.adNumValue("bg_splash_ad"))
        AdOptionUtils.mAdOptionInfo = AdOptionInfo(
            functionSwitch = mutableListOf(
                AdFunctionInfo("splash_ad", true),
                AdFunctionInfo("inters_ad_home", false),
                AdFunctionInfo("bg_splash_ad", null, 30)
            )
        )
        assertTrue(AdOptionUtils.adIsShow("splash_ad"))
        assertFalse(AdOptionUtils.adIsShow("inters_ad_home"))
        // A switch with a null flag and only a number counts as not shown.
        assertFalse(AdOptionUtils.adIsShow("bg_splash_ad"))
        assertFalse(AdOptionUtils.adIsShow("unknown"))
        // adNumValue returns the number only where one was given; unknown names and flag-only
        // switches give null.
        assertEquals(30, AdOptionUtils.adNumValue("bg_splash_ad"))
        assertNull(AdOptionUtils.adNumValue("splash_ad"))
        assertNull(AdOptionUtils.adNumValue("unknown"))
    }
}

/*
 * Keeps app-wide flags and values in one private SharedPreferences file, with every key held as a
 * constant below. Simple getters and setters read and write splash eCPM floats, the agreement flag
 * and the request token. The isFirst methods return true once and then clear their flag, and the
 * update-tip method limits how often a tip is shown. The signed-in user is held in three places: a
 * memory cache, a Moshi JSON string and the global user LiveData. setUser and logout update all
 * three together.
 */
package com.teldavia.lib.common

import android.content.Context
import android.content.SharedPreferences

import com.teldavia.lib.data.bean.LoginResp
import com.teldavia.lib.data.bean.SeptenaryGlobalLiveData
import com.squareup.moshi.Moshi

import java.io.IOException
import java.util.Calendar
import java.util.Locale

import org.koin.java.KoinJavaComponent

object BaseSpHelper {
    private const val SP_REQUEST_TOKEN = "sp_request_token"
    const val SP_ECPM_SPLASH_1 = "sp_ecpm_splash_1"
    const val SP_ECPM_SPLASH_2 = "sp_ecpm_splash_2"
    private const val SP_IS_FIRST_LAUNCH = "sp_is_first_launch"
    private const val SP_IS_FIRST_JL_LAUNCH = "sp_is_first_jl_launch"
    private const val SP_IS_FIRST_LOGIN = "sp_is_first_login"
    private const val SP_IS_FIRST_PAY = "sp_is_first_pay"
    private const val SP_UPDATE_DIALOG_TIP_TIMES = "sp_update_dialog_tip_times"
    private const val SP_UPDATE_DIALOG_TIP_LAST_TIME = "sp_update_dialog_tip_last_time"
    private const val SP_USER = "sp_user"
    const val SP_USER_IS_AUDITOR = "sp_user_is_auditor"
    private const val SP_IS_AGREEMENT = "sp_is_agreement"

    /**
     * Every method opens this same file, named after the app's package name, so all keys share one
     * namespace.
     */
    fun getSp(context: Context): SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Returns 0 when nothing is stored under key.
     */
    fun getSplashEcpm(context: Context, key: String) =
        getSp(context).getFloat(key, 0f)

    fun setSplashEcpm(context: Context, key: String, ecmpValue: Float) =
        getSp(context).edit().putFloat(key, ecmpValue).apply()

    fun isAgreement(context: Context): Boolean =
        getSp(context).getBoolean(SP_IS_AGREEMENT, false)

    fun setAgreement(context: Context) =
        getSp(context).edit().putBoolean(SP_IS_AGREEMENT, true).apply()

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    fun getRequestToken(context: Context): String? =
        getSp(context).getString(SP_REQUEST_TOKEN, "")

    fun setRequestToken(context: Context, token: String) =
        getSp(context).edit().putString(SP_REQUEST_TOKEN, token).apply()

    /**
     * Allows up to tipTimesEveryday tips. The time is saved on each tip, so the 24 h wait runs
     * from the latest tip. With a limit of 2, calls 1 and 2 return true. Call 3 returns false
     * until more than 24 h after call 2, then the count restarts at 1 for that tip.
     */
    fun isNeedDialogTipUpdate(context: Context, tipTimesEveryday: Int): Boolean {
        val sp = getSp(context)
        val editor = sp.edit()
        val tipTimes = sp.getInt(SP_UPDATE_DIALOG_TIP_TIMES, 0)
        val lastTime = sp.getLong(SP_UPDATE_DIALOG_TIP_LAST_TIME, 0)

        return if (tipTimes < tipTimesEveryday) {
            editor.putInt(SP_UPDATE_DIALOG_TIP_TIMES, tipTimes + 1).apply()
            editor.putLong(
                SP_UPDATE_DIALOG_TIP_LAST_TIME,
                Calendar.getInstance(Locale.CHINA).timeInMillis
            )
            editor.apply()
            true
        } else {
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, and it fits in an Int. If
            // tipTimesEveryday is 0 or less, the first branch never runs and lastTime starts at 0,
            // so the first call passes this check.
            if (Calendar.getInstance(Locale.CHINA).timeInMillis - lastTime > 24 * 60 * 60 * 1000) {
                // The count restarts at 1, not 0, because this call is itself a shown tip.
                editor.putInt(SP_UPDATE_DIALOG_TIP_TIMES, 1)
                editor.putLong(
                    SP_UPDATE_DIALOG_TIP_LAST_TIME,
                    Calendar.getInstance(Locale.CHINA).timeInMillis
                )
                editor.apply()
                true
            } else {
                false
            }
        }
    }

    fun isFirstLaunch(context: Context): Boolean {
        // Reading true and then writing false makes only the first call return true, and every
        // later call false, until the app data is cleared.
        val is_first: Boolean = getSp(context).getBoolean(SP_IS_FIRST_LAUNCH, true)
        if (is_first) getSp(context).edit().putBoolean(SP_IS_FIRST_LAUNCH, false).apply()
        return is_first
    }

    fun isFirstLogin(context: Context): Boolean {
        // Same one-shot pattern as isFirstLaunch, with its own key.
        val is_first: Boolean = getSp(context).getBoolean(SP_IS_FIRST_LOGIN, true)
        if (is_first) getSp(context).edit().putBoolean(SP_IS_FIRST_LOGIN, false).apply()
        return is_first
    }

    fun isFirstPay(context: Context): Boolean {
        // Same one-shot pattern as isFirstLaunch, with its own key.
        val is_first: Boolean = getSp(context).getBoolean(SP_IS_FIRST_PAY, true)
        if (is_first) getSp(context).edit().putBoolean(SP_IS_FIRST_PAY, false).apply()
        return is_first
    }

    /**
     * In-memory copy of the user. getUser fills it from storage only while it is null, so later
     * reads skip JSON parsing.
     */
    private var mUser: LoginResp? = null
    fun setUser(context: Context, loginResp: LoginResp) {
        SeptenaryGlobalLiveData.oSeptenaryUserLiveData.setUserInfo(loginResp)
        mUser = loginResp
        // Moshi is fetched from Koin on each call, so a Moshi binding must be registered before
        // this runs.
        getSp(context).edit().putString(SP_USER,
            KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter(
                LoginResp::class.java
            ).toJson(loginResp)).apply()
    }

    /**
     * Moshi's fromJson can throw IOException when the stored JSON is malformed, and this
     * annotation declares that for Java callers.
     */
    @Throws(IOException::class)
    fun getUser(context: Context): LoginResp? {
        if (mUser == null) {
            // A missing key gives null, so the cache stays null and the next call reads storage
            // again.
            val userJson = getSp(context).getString(SP_USER, null)
            mUser = if (userJson != null) KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter(
                LoginResp::class.java
            ).fromJson(userJson) else null
        }
        return mUser
    }

    /**
     * Clears the LiveData, the cache and the stored JSON, so getUser returns null afterward.
     */
    fun logout(context: Context) {
        SeptenaryGlobalLiveData.oSeptenaryUserLiveData.setUserInfo(null)
        mUser = null
        getSp(context).edit().remove(SP_USER).apply()
    }
}

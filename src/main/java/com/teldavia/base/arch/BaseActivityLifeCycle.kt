/*
 * Counts started activities to tell when the whole app moves between foreground and background,
 * and keeps a reference to the activity last created or resumed. A start that takes the count from
 * 0 to 1 raises onForeground, unless it is the first start of the process or follows a stop caused
 * by a configuration change. The post-stop callback lowers the count and raises onBackground when
 * it reaches 0.
 */
package com.teldavia.base.arch

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the current activity and reports when the app moves between foreground and background.
 */
open class BaseActivityLifeCycle : Application.ActivityLifecycleCallbacks {

    /** Set on create and resume, cleared when that activity is destroyed. */
    var mCurrActivity: Activity? = null

    /**
     * Activities started but not yet post-stopped; the guarded decrement keeps it from going below
     * 0.
     */
    private var mStartedCount = 0

    /**
     * False until the first start, so the launch itself is not reported as a return.
     */
    private var mEverStarted = false

    /** The last stop was for a configuration change, so the start that follows is no return. */
    private var mChangingConfigurations = false

    /** The app came back from the background; not called on the first start of the process. */
    open fun onForeground(activity: Activity) {}

    /** The last started activity stopped. */
    open fun onBackground(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mCurrActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old count: a start at 0 (becoming 1) can fire
        // onForeground, while a second activity starting at 1 (becoming 2) cannot.
        if (mStartedCount++ == 0 && mEverStarted && !mChangingConfigurations) onForeground(activity)
        // Cleared on every start, so only the stop right before this start is judged.
        mChangingConfigurations = false
        mEverStarted = true
    }

    override fun onActivityResumed(activity: Activity) {
        mCurrActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Subclasses override onActivityStopped without calling super, so the stop is counted here
     * instead (API 29+, dispatched by Activity.performStop right after onActivityStopped). An
     * activity recreated for a configuration change does not take the app to the background.
     */
    override fun onActivityPostStopped(activity: Activity) {
        mChangingConfigurations = activity.isChangingConfigurations
        // The > 0 check keeps a stop with no counted start from making the count negative.
        if (mStartedCount > 0 && --mStartedCount == 0 && !mChangingConfigurations) onBackground(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: if a newer activity has already replaced this one, the newer reference
        // stays.
        if (mCurrActivity === activity) mCurrActivity = null
    }
}

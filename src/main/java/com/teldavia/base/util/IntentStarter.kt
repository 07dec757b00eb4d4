/*
 * Collects flags and extras on a builder, and resolves the context once from the Fragment or
 * Context passed to create. startActivity puts the extras straight on the intent, while
 * startFragment nests them as one bundle for FragmentHostActivity. Every start adds the collected
 * flags, plus FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
 */
package com.teldavia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Builds and starts an intent from a Context, Activity or Fragment:
 * `IntentStarter.create(this).withData("key", value).startActivity(X::class.java)`.
 */
class IntentStarter private constructor(private val any: Any) {

    companion object {
        @JvmStatic
        fun create(any: Any) = IntentStarter(any)
    }

    /**
     * Fails at construction for a fragment that is not attached, since requireContext throws then.
     */
    private val context: Context = when (any) {
        is Fragment -> any.requireContext()
        is Context -> any
        else -> throw IllegalArgumentException("IntentStarter needs a Context or a Fragment, got ${any.javaClass.name}")
    }

    private var flags = 0

    private val data = Bundle()

    /**
     * Flags are ORed together, so repeated calls add up.
     */
    fun withFlag(flag: Int) = apply { flags = flags or flag }

    /** Any value a Bundle holds (Boolean, Int, Long, String, Parcelable, Serializable, ...). */
    fun withData(key: String, value: Any?) = apply { data.putAll(bundleOf(key to value)) }

    /** Starts cls with the data as intent extras. */
    fun startActivity(cls: Class<*>) {
        start(Intent(context, cls).putExtras(data))
    }

    /** Shows cls in a FragmentHostActivity with the data as the fragment's arguments. */
    fun startFragment(cls: Class<out Fragment>) {
        start(
            Intent(context, FragmentHostActivity::class.java)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, cls.name)
                .putExtra(FragmentHostActivity.EXTRA_ARGUMENTS, data)
        )
    }

    private fun start(intent: Intent) {
        intent.addFlags(flags)
        // Outside an activity there is no task to join.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A fragment starts the intent itself, so its host handles the launch.
        if (any is Fragment) any.startActivity(intent) else context.startActivity(intent)
    }
}

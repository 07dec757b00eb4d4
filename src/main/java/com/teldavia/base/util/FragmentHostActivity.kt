/*
 * Fills the content frame with a fragment that the fragment manager's factory builds from the
 * class-name extra. The fragment takes the bundle extra, or an empty bundle, as its arguments. If
 * the name is missing, the activity finishes.
 */
package com.teldavia.base.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one fragment, named by class in the intent, with the intent's arguments bundle.
 * Started through IntentStarter.startFragment.
 */
class FragmentHostActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_FRAGMENT = "fragment_host_class"
        const val EXTRA_ARGUMENTS = "fragment_host_arguments"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return
        val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        // The bundle's class loader is set to the fragment's, so Parcelable arguments of app
        // classes can be read back.
        fragment.arguments = (intent.getBundleExtra(EXTRA_ARGUMENTS) ?: Bundle())
            .apply { classLoader = fragment.javaClass.classLoader }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}

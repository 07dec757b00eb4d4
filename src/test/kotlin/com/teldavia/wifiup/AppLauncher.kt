/*
 * Runs the app once on Robolectric and prints its first screen, plus any dialog still open,
 * without asserting anything. launch gets the launcher activity's class name from the package's
 * launch intent and builds the activity through its full lifecycle. It then idles the main looper
 * for a second before reading views. texts collects visible, non-blank TextView text depth-first
 * and skips hidden subtrees.
 */
package com.teldavia.wifiup

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldavia.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The host's part, which Android plays on a device: starts the stand-in server and points the app at it
 * (septenary.server), launches the manifest's launcher activity, lets the main looper run, and prints what the
 * screen shows. Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val server = StandInServer().start()
        System.setProperty("septenary.server", server.url)
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Runs main-looper work scheduled within the next second of looper time before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Activity: ${activity.javaClass.name}")
        println("Screen: " + texts(activity.window.decorView).joinToString(" | "))
        // Prints only the latest dialog, and only while it is still showing.
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let {
            println("Dialog: " + texts(it.window!!.decorView).joinToString(" | "))
        }
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false if the view or any ancestor is hidden, so the whole subtree is skipped.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

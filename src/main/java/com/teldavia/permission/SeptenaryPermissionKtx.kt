/*
 * Requests runtime permissions through XXPermissions from a fragment. While the system prompt is
 * up, a non-cancelable explanation dialog shows at the top of the screen.
 */
package com.teldavia.permission

import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object SeptenaryPermissionKtx {

    /**
     * Calls back at once when the permissions are granted. Otherwise shows title and subtitle at
     * the top of the screen while Android asks, and calls back only when all are granted.
     */
    fun requestPermissionsWithDescription(
        fragment: Fragment,
        permissions: List<String>,
        title: String,
        subtitle: String,
        callback: () -> Unit
    ) {
        // requireContext throws if the fragment is not attached.
        if (XXPermissions.isGranted(fragment.requireContext(), permissions)) {
            callback()
            return
        }
        // Built from the activity, since an AlertDialog needs an activity context.
        val description = AlertDialog.Builder(fragment.requireActivity())
            .setTitle(title)
            .setMessage(subtitle)
            .setCancelable(false)
            .create()
        description.window?.setGravity(Gravity.TOP)
        description.show()
        XXPermissions.with(fragment).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                description.dismiss()
                // A partial grant dismisses the dialog without calling back, and so does a denial
                // below.
                if (all) callback()
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                // A denial, even a permanent one (never), ends here: no callback reaches the
                // caller.
                description.dismiss()
            }
        })
    }
}

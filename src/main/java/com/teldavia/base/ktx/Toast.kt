/*
 * Toast helpers for contexts and fragments; the fragment version passes through to the context
 * version.
 */
package com.teldavia.base.ktx

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short toast. */
fun Context.toast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/** Short toast; nothing when the fragment has no context. */
fun Fragment.toast(msg: CharSequence) {
    context?.toast(msg)
}

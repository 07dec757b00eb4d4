// Stand-in for the MMKV library (com.tencent.mmkv), whose native library can't load under
// Robolectric: written for this project; not the vendor's code.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Only the start-up call the app makes: it prepares the storage directory.
 */
public class MMKV {

    /**
     * Creates {@code <filesDir>/mmkv} and returns its path.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        // Only makes the directory; MMKV's own initialize also loads its native library.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

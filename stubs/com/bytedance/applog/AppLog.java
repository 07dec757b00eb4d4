// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): plain, it only keeps the values;
// written for this project; not the vendor's code.
package com.bytedance.applog;

import android.content.Context;

/**
 * Holds the settings it is given; nothing is reported anywhere.
 */
public class AppLog {

    private static final AppLog INSTANCE = new AppLog();

    private static volatile boolean sEncryptAndCompress = true;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        sEncryptAndCompress = enable;
    }

    /**
     * The empty body starts nothing, unlike AppLog, which starts collecting and reporting with the
     * given config.
     */
    public static void init(Context context, InitConfig config) {
    }
}

// Stand-in for the ByteDance BDConvert SDK (com.bytedance.ads.convert): plain, it only keeps the
// values; written for this project; not the vendor's code.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

/**
 * Conversion tracking over AppLog; nothing is reported anywhere.
 */
public class BDConvert {

    private static final BDConvert INSTANCE = new BDConvert();

    private volatile AppLog mAppLog;

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        // Only stores the AppLog, unlike BDConvert, which starts conversion tracking with it.
        mAppLog = appLog;
    }
}

// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }
}

// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * The loader behind {@link TTAdManager#createAdNative}: a request fails when the SDK is not
 * initialised or the code id is empty, otherwise an ad for that code id is handed out at once
 * (splash: loaded, then rendered; videos: loaded, then cached).
 */
final class StandInAdNative implements TTAdNative {
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The error a request gets, or null when it can be served. */
    private static CSJAdError check(AdSlot adSlot) {
        if (!TTAdSdk.isSdkReady()) return new CSJAdError(4000, "sdk not initialized");
        if (adSlot == null || TextUtils.isEmpty(adSlot.getCodeId())) {
            return new CSJAdError(40006, "code id is empty");
        }
        return null;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        final CSJAdError error = check(adSlot);
        if (error != null) {
            TTAdSdk.post(() -> listener.onSplashLoadFail(error));
            return;
        }
        final CSJSplashAd ad = new CSJSplashAd(context, adSlot.getCodeId());
        TTAdSdk.post(() -> listener.onSplashLoadSuccess(ad));
        // Rendering always succeeds here, so onSplashRenderFail is never called, unlike the SDK,
        // which can report a render failure.
        TTAdSdk.post(() -> listener.onSplashRenderSuccess(ad));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final CSJAdError error = check(adSlot);
        if (error != null) {
            TTAdSdk.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot.getCodeId());
        TTAdSdk.post(() -> listener.onFullScreenVideoAdLoad(ad));
        TTAdSdk.post(() -> listener.onFullScreenVideoCached(ad));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final CSJAdError error = check(adSlot);
        if (error != null) {
            TTAdSdk.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        final TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.getCodeId());
        TTAdSdk.post(() -> listener.onRewardVideoAdLoad(ad));
        TTAdSdk.post(() -> listener.onRewardVideoCached(ad));
    }
}

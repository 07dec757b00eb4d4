// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A loaded full-screen video (interstitial) ad. */
public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /** Plays the whole video at once: onAdShow, onVideoComplete, onAdClose, each posted in order. */
    public void showFullScreenVideoAd(Activity activity) {
        // The activity is not used, so no screen opens and no video plays, unlike the SDK, which
        // shows the ad over that activity; onAdVideoBarClick and onSkippedVideo never fire.
        final FullScreenVideoAdInteractionListener l = listener;
        TTAdSdk.post(() -> {
            mediationManager.markShown();
            if (l != null) l.onAdShow();
        });
        if (l == null) return;
        TTAdSdk.post(l::onVideoComplete);
        TTAdSdk.post(l::onAdClose);
    }
}

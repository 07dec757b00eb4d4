// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A loaded rewarded video ad. */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /**
     * Plays the whole video at once and grants the reward: onAdShow, onVideoComplete,
     * onRewardArrived(true, 0, null), onAdClose, each posted in order.
     */
    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        TTAdSdk.post(() -> {
            mediationManager.markShown();
            if (l != null) l.onAdShow();
        });
        if (l == null) return;
        TTAdSdk.post(l::onVideoComplete);
        // The reward is always granted, with type 0 and no extra info, and onRewardVerify is never
        // called, unlike the SDK, which grants it only after the viewer watches the ad.
        TTAdSdk.post(() -> l.onRewardArrived(true, 0, null));
        TTAdSdk.post(l::onAdClose);
    }
}

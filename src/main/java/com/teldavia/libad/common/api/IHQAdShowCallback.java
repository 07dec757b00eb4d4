/*
 * Callback contract the loaders use to report load, show, click, close, failure and reward events
 * to the caller.
 */
package com.teldavia.libad.common.api;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.teldavia.libad.common.model.HQAdInfoWrapper;

/**
 * Ad events reported to the caller. Every method has an empty default, so callers override only
 * the events they need; a failure with code and message also reaches {@link #fail()}.
 */
public interface IHQAdShowCallback {

    /** The ad has loaded; it may be shown later from this wrapper. */
    default void loadSuccess(HQAdInfoWrapper ad) {
    }

    /** The ad is on screen; showEcpm is null when the SDK gives no eCPM info. */
    default void showSuccess(MediationAdEcpmInfo showEcpm) {
    }

    default void onAdClicked() {
    }

    default void closeAd() {
    }

    default void fail() {
    }

    /**
     * Because of this delegation, overriding only fail() still catches coded failures. An override
     * of this method that does not call fail() itself loses that.
     */
    default void fail(int code, String msg) {
        fail();
    }

    /** Rewarded video closed: whether the reward was earned and whether the ad was clicked. */
    default void rewardAdCompleted(boolean rewardVerify, boolean rewardClick) {
    }
}

// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation settings of a request; the stand-in takes them and serves its one kind of ad. */
public class MediationAdSlot {
    private MediationAdSlot() {
    }

    public static class Builder {
        /**
         * Every setter here ignores its value, unlike the SDK, whose slot keeps these settings for
         * the request.
         */
        public Builder setSplashShakeButton(boolean splashShakeButton) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}

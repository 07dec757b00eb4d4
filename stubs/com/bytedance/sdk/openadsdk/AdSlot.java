// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** One ad request; the stand-in only reads the code (slot) id, the display settings are taken and dropped. */
public final class AdSlot {
    private final String codeId;

    private AdSlot(Builder b) {
        codeId = b.codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;
        private int orientation = TTAdConstant.VERTICAL;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imgAcceptedWidth = width;
            imgAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

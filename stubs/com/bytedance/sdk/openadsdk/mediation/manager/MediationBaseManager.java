// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** State of one loaded ad: ready until shown or destroyed; the eCPM info exists once shown. */
public class MediationBaseManager {
    /** The price every stand-in ad is served at, in cents. */
    public static final String STAND_IN_ECPM = "100";

    private final String slotId;
    private boolean shown;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        // The price is always STAND_IN_ECPM, unlike the SDK, which reports the price the ad was
        // actually served at.
        return shown ? new MediationAdEcpmInfo(slotId, STAND_IN_ECPM) : null;
    }

    public boolean isReady() {
        return !shown && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Called by the stand-in ad just before it reports its show. */
    public void markShown() {
        shown = true;
    }
}

// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** eCPM of a shown ad: the code (slot) id that served it and the price in cents, as text. */
public class MediationAdEcpmInfo {
    private final String slotId;
    private final String ecpm;

    public MediationAdEcpmInfo(String slotId, String ecpm) {
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return ecpm;
    }
}

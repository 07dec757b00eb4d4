// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), written for this project; not the
// vendor's code. It serves no real ads: loads answer at once on the main thread and "shows" fire
// the listener callbacks in order.
package com.bytedance.sdk.openadsdk;

/** Init settings; the stand-in only checks the app id, the other settings are taken and dropped. */
public final class TTAdConfig {
    private final String appId;

    private TTAdConfig(Builder b) {
        appId = b.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}

// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): plain, it only keeps the values;
// written for this project; not the vendor's code.
package com.bytedance.applog;

/**
 * AppLog start-up settings.
 */
public class InitConfig {

    private int mUriConfig;
    private boolean mImeiEnable;
    private boolean mAutoTrackEnabled;
    private boolean mLogEnable;
    private boolean mEnablePlay;

    /**
     * The app id and channel are ignored here, unlike InitConfig, which keeps them for AppLog.
     */
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
        mUriConfig = uriConfig;
    }

    public void setImeiEnable(boolean imeiEnable) {
        mImeiEnable = imeiEnable;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        mAutoTrackEnabled = autoTrackEnabled;
    }

    public void setLogEnable(boolean logEnable) {
        mLogEnable = logEnable;
    }

    public void setEnablePlay(boolean enablePlay) {
        mEnablePlay = enablePlay;
    }
}

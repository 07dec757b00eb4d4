// Stand-in for the com.iwdael wifimanager library, written for this project over Android's WifiManager; not the library's code.
package com.iwdael.wifimanager;

/** Scans nearby WiFi networks and reports them to one listener on the main thread. */
public interface IWifiManager {
    /** Turns WiFi on when it is off. */
    void openWifi();

    /** Starts a scan and delivers the results known so far at once. */
    void scanWifi();

    void setOnWifiChangeListener(OnWifiChangeListener listener);

    /** Stops listening for system WiFi broadcasts; a later scanWifi listens again. */
    void destroy();
}

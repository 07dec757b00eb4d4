// Stand-in for the com.iwdael wifimanager library, written for this project over Android's WifiManager; not the library's code.
package com.iwdael.wifimanager;

import java.util.List;

/** Receives the whole rebuilt network list, strongest first, on the main thread. */
public interface OnWifiChangeListener {
    void onWifiChanged(List<IWifi> wifis);
}

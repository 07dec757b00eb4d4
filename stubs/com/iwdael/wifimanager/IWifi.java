// Stand-in for the com.iwdael wifimanager library, written for this project over Android's WifiManager; not the library's code.
package com.iwdael.wifimanager;

/** One nearby network, merged from the scan results, saved configurations and the connection. */
public interface IWifi {
    /** The SSID without quotes. */
    String name();

    boolean isEncrypt();

    boolean isSaved();

    boolean isConnected();

    /** "WPA3", "WPA2", "WPA", "WEP" or "NONE". */
    String encryption();

    /** Signal level from 0 (weakest) to 4. */
    int level();

    /** "已连接", "已保存", "加密" or "开放". */
    String description();

    /** The security text, e.g. "WPA2加密" or "开放网络". */
    String description2();

    /** The dotted IPv4 address while connected, otherwise "". */
    String ip();

    /** The SSID in quotes, as WiFi configurations write it. */
    String SSID();
}

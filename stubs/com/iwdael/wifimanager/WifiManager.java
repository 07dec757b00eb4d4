// Stand-in for the com.iwdael wifimanager library, written for this project over Android's WifiManager; not the library's code.
package com.iwdael.wifimanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IWifiManager over android.net.wifi.WifiManager. A receiver on the application context rebuilds
 * and delivers the list on every scan-results or network-state broadcast.
 */
public final class WifiManager implements IWifiManager {

    private final Context context;
    private final android.net.wifi.WifiManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private OnWifiChangeListener listener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            deliver();
        }
    };

    public static IWifiManager create(Context context) {
        return new WifiManager(context);
    }

    private WifiManager(Context context) {
        this.context = context.getApplicationContext();
        manager = (android.net.wifi.WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        register();
    }

    private void register() {
        if (registered) return;
        IntentFilter filter = new IntentFilter(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    @Override
    public void openWifi() {
        if (manager != null && !manager.isWifiEnabled()) manager.setWifiEnabled(true);
    }

    @Override
    public void scanWifi() {
        register();
        try {
            if (manager != null) manager.startScan();
        } catch (SecurityException ignored) {
        }
        // Cached results are shown at once; the broadcast brings the fresh ones.
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    @Override
    public void setOnWifiChangeListener(OnWifiChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(deliver);
        if (!registered) return;
        registered = false;
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    private void deliver() {
        OnWifiChangeListener l = listener;
        if (l != null) l.onWifiChanged(list());
    }

    /** One entry per non-empty SSID with its strongest signal; connected first, then by signal. */
    private List<IWifi> list() {
        List<IWifi> out = new ArrayList<>();
        if (manager == null) return out;
        List<ScanResult> scans = null;
        Set<String> saved = new HashSet<>();
        try {
            scans = manager.getScanResults();
            List<WifiConfiguration> configs = manager.getConfiguredNetworks();
            if (configs != null) for (WifiConfiguration c : configs) saved.add(unquote(c.SSID));
        } catch (SecurityException ignored) {
        }
        if (scans == null) return out;
        Map<String, ScanResult> best = new LinkedHashMap<>();
        for (ScanResult r : scans) {
            if (r.SSID == null || r.SSID.isEmpty()) continue;
            ScanResult old = best.get(r.SSID);
            if (old == null || r.level > old.level) best.put(r.SSID, r);
        }
        WifiInfo info = manager.getConnectionInfo();
        String connected = info == null ? null : unquote(info.getSSID());
        for (ScanResult r : best.values()) {
            boolean on = r.SSID.equals(connected);
            out.add(new Wifi(r.SSID, r.capabilities, r.level, saved.contains(r.SSID), on, on ? info.getIpAddress() : 0));
        }
        Collections.sort(out, (a, b) -> a.isConnected() != b.isConnected()
                ? (a.isConnected() ? -1 : 1) : Integer.compare(((Wifi) b).rssi, ((Wifi) a).rssi));
        return out;
    }

    private static String unquote(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private static final class Wifi implements IWifi {
        private final String name;
        private final String encryption;
        private final int rssi;
        private final boolean saved;
        private final boolean connected;
        private final int ip;

        Wifi(String name, String capabilities, int rssi, boolean saved, boolean connected, int ip) {
            this.name = name;
            this.rssi = rssi;
            this.saved = saved;
            this.connected = connected;
            this.ip = ip;
            String caps = capabilities == null ? "" : capabilities;
            encryption = caps.contains("SAE") ? "WPA3" : caps.contains("WPA2") || caps.contains("RSN") ? "WPA2"
                    : caps.contains("WPA") ? "WPA" : caps.contains("WEP") ? "WEP" : "NONE";
        }

        @Override public String name() { return name; }
        @Override public boolean isEncrypt() { return !"NONE".equals(encryption); }
        @Override public boolean isSaved() { return saved; }
        @Override public boolean isConnected() { return connected; }
        @Override public String encryption() { return encryption; }
        /** Android's 5-step scale: -100 dBm or weaker is 0, -55 dBm or stronger is 4. */
        @Override public int level() { return rssi <= -100 ? 0 : rssi >= -55 ? 4 : (rssi + 100) * 4 / 45; }

        @Override
        public String description() {
            return connected ? "已连接" : saved ? "已保存" : isEncrypt() ? "加密" : "开放";
        }

        @Override public String description2() { return isEncrypt() ? encryption + "加密" : "开放网络"; }

        @Override
        public String ip() {
            if (!connected || ip == 0) return "";
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
        }

        @Override public String SSID() { return "\"" + name + "\""; }
    }
}

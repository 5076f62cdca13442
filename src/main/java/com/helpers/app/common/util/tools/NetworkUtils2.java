/*
 * Reads the Wi-Fi SSID from WifiManager and turns TrafficStats' total received-byte counter into a
 * rate. The rate depends on the static lastBytes and lastTime, which all callers share, so each
 * call measures only the interval since the previous call from anywhere in the app.
 */
package com.helpers.app.common.util.tools;

import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import java.util.Locale;

/** The current Wi-Fi name and the download speed measured since the last call. */
public final class NetworkUtils2 {

    private static long lastBytes;
    private static long lastTime;

    private NetworkUtils2() {
    }

    /** A speed figure and its unit, "KB/s" or "MB/s". */
    public static class NetWork {
        private final String speed;
        private final String unit;

        public NetWork(String speed, String unit) {
            this.speed = speed;
            this.unit = unit;
        }

        public String getSpeed() {
            return speed;
        }

        public String getUnit() {
            return unit;
        }
    }

    /** The connected network's SSID without its quotes, "" when the Wi-Fi service tells none. */
    public static String getCurrentSSID(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        return ssid == null ? "" : ssid.replace("\"", "");
    }

    /** Bytes received by the device per second since the previous call (on the first, since boot). */
    public static synchronized NetWork getCurrentNetworkSpeed(Context context) {
        // Clamped at 0 because TrafficStats returns a negative UNSUPPORTED value when the counter
        // is unavailable.
        long bytes = Math.max(TrafficStats.getTotalRxBytes(), 0);
        long now = SystemClock.elapsedRealtime();
        // Example: 2,097,152 more bytes over 2000 ms gives 2097152*1000/2000 = 1,048,576 B/s. A
        // counter that drops counts as 0, and equal timestamps give 0 instead of dividing by zero.
        long perSecond = now > lastTime ? Math.max(bytes - lastBytes, 0) * 1000 / (now - lastTime) : 0;
        lastBytes = bytes;
        lastTime = now;
        // 1,048,576 B/s reaches this threshold and formats as "1.0" MB/s; 512,000 B/s formats as
        // "500.0" KB/s.
        if (perSecond >= 1024 * 1024) {
            return new NetWork(String.format(Locale.US, "%.1f", perSecond / 1048576f), "MB/s");
        }
        return new NetWork(String.format(Locale.US, "%.1f", perSecond / 1024f), "KB/s");
    }
}

// Stand-in for the content SDK's device info: what Android gives on this machine, without the
// identifiers it keeps from apps (OAID, ICCID).
package com.kwad.sdk.c;

import android.app.ActivityThread;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** The Android id. */
    public String getAndroidId() {
        return Settings.Secure.getString(ActivityThread.currentApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /** The device model. */
    public String getModel() {
        return Build.MODEL;
    }

    /** The manufacturer. */
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getOaid() {
        return null;
    }

    public String getIccId() {
        return null;
    }
}

// Stand-in for the content SDK's device info: what Android gives on this machine, without the
// identifiers it keeps from apps (OAID, ICCID).
package com.kwad.sdk.c;

import android.app.ActivityThread;
import android.os.Build;
import android.provider.Settings;

public final class b {
    private static final b INSTANCE = new b();

    public static b vS() {
        return INSTANCE;
    }

    /** The Android id. */
    public String vG() {
        return Settings.Secure.getString(ActivityThread.currentApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /** The device model. */
    public String vH() {
        return Build.MODEL;
    }

    /** The manufacturer. */
    public String vI() {
        return Build.MANUFACTURER;
    }

    public String getOaid() {
        return null;
    }

    public String getIccId() {
        return null;
    }
}

// Stand-in for the XXPermissions library's obfuscated permission checker.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public final class OooOOO0 {
    static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";

    private OooOOO0() {
    }

    static boolean isGranted(Context context, String permission) {
        if (WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every permission is granted. */
    public static boolean OooOO0(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }
}

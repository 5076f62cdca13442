/*
 * Holds in one array the runtime permissions the app asks for, read through PermissionGroups by
 * WallpaperSettings.
 */
package cui;

import android.Manifest;

public final class Permissions {
    /** The runtime permissions behind reading the phone state and external storage. */
    public static final String[] REQUIRED = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Permissions() {
    }
}

/*
 * check answers at once, on the caller's thread, with whether XXPermissions finds every permission
 * in Permissions.REQUIRED granted; it never requests any.
 */
package wallpaper.app.core.util;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

import cui.Permissions;
import cui.ResultCallback;

/** Answers whether the app's required permissions are granted. */
public final class PermissionGuard {
    private PermissionGuard() {
    }

    public static void check(Activity activity, ResultCallback<Boolean> callback) {
        callback.onResult(XXPermissions.isGranted(activity, Permissions.REQUIRED));
    }
}

/*
 * Stores the chosen file path and sound flag in Prefs under fixed keys, and asks for the
 * permissions through an AdManager built on the activity's application. currentColumn is a static
 * that any caller may set and read.
 */
package cui;

import android.app.Activity;

import app.ads.manager.impl.AdManager;

import io.reactivex.rxjava3.core.Observable;

/**
 * The live wallpaper's settings: the choice (file and sound switch) kept for the wallpaper service,
 * which is beyond the app, and the column it was chosen from.
 */
public final class WallpaperSettings {
    public static final String EVENT_LABEL = StringCodec.decode("");
    public static final String KEY_FILE = "live_wallpaper_file";
    public static final String KEY_SOUND = "live_wallpaper_sound";
    public static String currentColumn;

    private WallpaperSettings() {
    }

    public static void apply(Activity activity, String path, boolean sound) {
        Prefs.put(KEY_FILE, path);
        // The Boolean goes through putBoolean, so reading it back needs a Boolean default.
        Prefs.put(KEY_SOUND, sound);
    }

    /** Asks for the permissions a live wallpaper needs: true when all are granted. */
    public static Observable<Boolean> requestPermissions(Activity activity) {
        return new AdManager(activity.getApplication()).requestPermissions(activity, PermissionGroups.REQUIRED);
    }
}

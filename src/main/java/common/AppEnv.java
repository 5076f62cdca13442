/*
 * Eager singleton whose isDebug asks Log.isLoggable on every call, so a change to the tag's level
 * takes effect without a restart.
 */
package common;

import android.util.Log;

/**
 * The app's run environment: debug logging is on when the log tag AppEnv is set to DEBUG
 * (adb shell setprop log.tag.AppEnv DEBUG).
 */
public final class AppEnv {

    private static final AppEnv INSTANCE = new AppEnv();

    public static AppEnv getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return Log.isLoggable("AppEnv", Log.DEBUG);
    }
}

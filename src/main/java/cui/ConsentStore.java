/*
 * Static access to a private preferences file named "consent". The key "agreed" holds the user's
 * answer and defaults to false; the key "services" marks that consent-bound services have started.
 * apply writes to disk asynchronously, but a read in the same process right afterwards already
 * sees the new value in memory.
 */
package cui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** The user's privacy consent, and the services that wait for it. */
public final class ConsentStore {
    private ConsentStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean("agreed", agreed).apply();
    }

    public static boolean isAgreed(Context context) {
        return prefs(context).getBoolean("agreed", false);
    }

    /** Marks the consent-bound services as started; they read this flag. */
    public static void initServices(Context context) {
        // The flag is stored before the log line, so the log appears only after the edit is
        // queued.
        prefs(context).edit().putBoolean("services", true).apply();
        Log.i("ConsentStore", "services started");
    }
}

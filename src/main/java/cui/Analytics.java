/*
 * Static helpers that turn each event into one info line in the log. TAG is package-visible, so
 * other classes here log under the same tag, as ColumnIds and AnalyticsManager do.
 */
package cui;

import android.content.Context;
import android.util.Log;

/** The app's event counts: written to the Android log, nothing is sent. */
public final class Analytics {
    static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(Context context, int eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }

    public static void logCount(Context context, int eventId) {
        Log.i(TAG, "count " + eventId);
    }

    public static void onEvent(Context context, int eventId) {
        Log.i(TAG, "event " + eventId);
    }
}

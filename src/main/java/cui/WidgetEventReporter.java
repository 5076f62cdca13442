/*
 * One shared instance writes each widget event as an info line under the WidgetEvent tag.
 */
package cui;

import android.util.Log;

/** The weather widget's events, written to the Android log. */
public final class WidgetEventReporter {
    static final String TAG = "WidgetEvent";
    private static final WidgetEventReporter INSTANCE = new WidgetEventReporter();

    public static WidgetEventReporter getInstance() {
        return INSTANCE;
    }

    public void reportWidgetEnabled() {
        Log.i(TAG, "enabled");
    }

    public void reportWidgetDeleted() {
        Log.i(TAG, "deleted");
    }

    public void reportPinWidgetRequest(String from) {
        Log.i(TAG, "pin request " + from);
    }

    public void reportPinWidgetFailure(String reason, String from) {
        // Both values are concatenated as given, so a null reason prints as null.
        Log.i(TAG, "pin failure " + reason + " " + from);
    }
}

/*
 * Keeps one process-wide counter of widget updates and logs the running total at info level under
 * WidgetEventReporter's tag; synchronized keeps each logged number unique when updates arrive
 * together.
 */
package cui;

import android.util.Log;

/** Counts the weather widget's updates, in the Android log. */
public final class WidgetUpdateTracker {
    private static final WidgetUpdateTracker INSTANCE = new WidgetUpdateTracker();
    private int updates;

    public static WidgetUpdateTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onWidgetUpdate() {
        Log.i(WidgetEventReporter.TAG, "update " + (++updates));
    }
}

/*
 * A singleton whose two calls each write one info line to the log under the tag AdReporter. A
 * click line joins the track id, source and type, for example "click abc source 2 type video".
 */
package cui;

import android.content.Context;
import android.util.Log;

/**
 * Reports feed ad shows and card clicks: writes each event to the Android log.
 */
public final class AdReporter {

    private static final AdReporter INSTANCE = new AdReporter();
    private static final String TAG = "AdReporter";

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void recordAdShown(Context context) {
        Log.i(TAG, "ad shown");
    }

    public void reportClick(Context context, String trackId, int source, String type) {
        Log.i(TAG, "click " + trackId + " source " + source + " type " + type);
    }
}

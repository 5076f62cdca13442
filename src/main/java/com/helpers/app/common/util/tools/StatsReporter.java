/*
 * Static event hook: each onTagMap call becomes one info log line holding the event id, value and
 * in-app flag, separated by spaces.
 */
package com.helpers.app.common.util.tools;

import android.content.Context;
import android.util.Log;

/** Writes stats events to the Android log; nothing is sent anywhere. */
public final class StatsReporter {

    private static final String TAG = "StatsReporter";

    private StatsReporter() {
    }

    public static void onTagMap(Context context, int eventId, String value, boolean fromInApp) {
        Log.i(TAG, eventId + " " + value + " " + fromInApp);
    }
}

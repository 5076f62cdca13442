/*
 * A singleton whose two methods each write one info line under the DownloadTracker tag. For
 * example, recordInstalled("Example") logs "installed: Example"; a null name prints as "null".
 */
package cui;

import android.util.Log;

/**
 * Records the app downloads that ads start: writes each event to the Android log.
 */
public final class DownloadTracker {

    private static final DownloadTracker INSTANCE = new DownloadTracker();
    private static final String TAG = "DownloadTracker";

    public static DownloadTracker getInstance() {
        return INSTANCE;
    }

    public void recordDownloadFinished(String appName, String fileName) {
        Log.i(TAG, "download finished: " + appName + " " + fileName);
    }

    public void recordInstalled(String appName) {
        Log.i(TAG, "installed: " + appName);
    }
}

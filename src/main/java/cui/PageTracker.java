/*
 * A single enum instance that logs each page left, with the activity's simple class name and the
 * page.
 */
package cui;

import android.app.Activity;
import android.util.Log;

/** Page visits, written to the Android log. */
public enum PageTracker {
    INSTANCE;

    public void onLeave(Activity activity, String page) {
        Log.i("PageTracker", "leave " + activity.getClass().getSimpleName() + " " + page);
    }
}

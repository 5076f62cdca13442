/*
 * Static map holding at most one show action per scene, together with the activity it was made
 * for. isReady needs that same activity instance, and take removes the entry as it hands the
 * action out.
 */
package cui;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Ads loaded ahead of their showing. */
public final class AdCache {
    private AdCache() {
    }

    /** Ready ads by scene, each made for one activity and kept until it is shown. */
    public static final class Store {
        private static final Map<String, Object[]> ADS = new HashMap<>();

        private Store() {
        }

        public static synchronized boolean isReady(Activity activity, String scene) {
            Object[] entry = ADS.get(scene);
            // Compared by identity, so an ad stored for an earlier instance of the same screen is
            // not ready for a new one.
            return entry != null && entry[0] == activity;
        }

        static synchronized void put(String scene, Activity activity, Runnable show) {
            // A second put for the same scene replaces the first entry.
            ADS.put(scene, new Object[]{activity, show});
        }

        /** The ready ad's show action for the activity (taken out of the store), or null. */
        static synchronized Runnable take(Activity activity, String scene) {
            return isReady(activity, scene) ? (Runnable) ADS.remove(scene)[1] : null;
        }
    }
}

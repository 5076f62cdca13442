/*
 * A process-wide singleton mapping each activity to the last ad registered for it. register
 * replaces any earlier entry, and get returns null when there is none.
 */
package cui;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the ad last loaded for each activity (as long as the activity lives).
 */
public final class AdRegistry {

    private static final AdRegistry INSTANCE = new AdRegistry();
    /**
     * Weak keys let a destroyed activity be collected together with its entry. Both methods
     * synchronize because a WeakHashMap is not thread-safe.
     */
    private final Map<Activity, Object> ads = new WeakHashMap<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity, Object ad) {
        ads.put(activity, ad);
    }

    public synchronized Object get(Activity activity) {
        return ads.get(activity);
    }
}

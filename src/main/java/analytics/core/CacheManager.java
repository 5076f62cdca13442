/*
 * A process-wide singleton created on the first getInstance call. add, size and flush all lock the
 * instance, so reports added from several threads are neither lost nor logged twice.
 */
package analytics.core;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The reports waiting to be sent; flush writes them to the Android log (nothing is sent) and
 * empties the cache.
 */
public final class CacheManager {
    private static CacheManager instance;
    private final List<Object> pending = new ArrayList<>();

    /**
     * The context is neither used nor kept; any value, even null, returns the same instance.
     */
    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void add(Object report) {
        pending.add(report);
    }

    public synchronized int size() {
        return pending.size();
    }

    public synchronized void flush() {
        for (Object report : pending) {
            Log.i("CacheManager", "flush " + report);
        }
        pending.clear();
    }
}

/*
 * Loads feed ads through the native request, sizing them to the container's width. That width is 0
 * when the container is null or not yet laid out. Readiness is judged from the kept ads.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Loads a feed slot's ads (as many as asked) through the mediation SDK and keeps them.
 */
public class FeedAdLoader extends NativeAdLoader {

    public void load(Activity activity, String slotId, int count, ViewGroup container,
                     AdCallbacks.FeedAdCallback callback) {
        load(activity, slotId, count, container == null ? 0 : container.getWidth(), 0, callback);
    }

    /**
     * True when at least one ad has arrived since the last request; both arguments are ignored.
     */
    public boolean isReady(ViewGroup container, Object callback) {
        return !ads.isEmpty();
    }
}

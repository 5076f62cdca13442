/*
 * Adds close and destroyLoader on top of FullScreenAdLoader. Its load accepts a view type and a
 * user id but loads by slot id only.
 */
package ad.vendor.adapter;

import android.app.Activity;

/**
 * Loads a full-screen video slot through the mediation SDK; close ends the ad on show.
 */
public class FullScreenVideoAdLoader extends FullScreenAdLoader {

    public FullScreenVideoAdLoader(Activity activity) {
        super(activity);
    }

    public void load(Activity activity, String slotId, int viewType, String userId,
                     AdCallbacks.FullScreenVideoAdCallback callback) {
        load(activity, slotId, callback);
    }

    /**
     * Does nothing before any load or after destroy, when ad is null.
     */
    public void close(Activity activity) {
        if (ad != null) {
            ad.close();
        }
    }

    public void destroyLoader() {
        destroy();
    }
}

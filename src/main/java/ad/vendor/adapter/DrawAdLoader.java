/*
 * Adds nothing to FullScreenAdLoader: it loads, checks, shows and destroys one GMFullScreenAd by
 * slot id.
 */
package ad.vendor.adapter;

import android.app.Activity;

/**
 * Loads a reward video slot through the mediation SDK (MediationAdManager keeps these loaders as
 * its reward video loaders).
 */
public class DrawAdLoader extends FullScreenAdLoader {

    public DrawAdLoader(Activity activity) {
        super(activity);
    }
}

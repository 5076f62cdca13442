/*
 * Declares the listener that native ad loads report to: the vendor's unified native callback, plus
 * the ad view's show and click.
 */
package cui;

import android.view.View;

import ad.vendor.adapter.AdCallbacks;

/** Native ad loading: the listener hears the ad layer's views or error, and the ad's show and click. */
public final class AdLoader {
    private AdLoader() {
    }

    public interface AdLoadListener extends AdCallbacks.UnifiedNativeAdCallback {
        void onShow(View view);

        void onClick(View view);
    }
}

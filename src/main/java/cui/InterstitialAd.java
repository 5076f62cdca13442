/*
 * Loads an interstitial through AdManager's mediation layer and shows it over the top activity, at
 * once if one is loaded or when the load reports ready. show() stores the listener on the shared
 * callback and, if showing fails, calls load with showWhenReady set; onAdReady then clears the
 * flag and shows. All state lives in the single instance.
 */
package cui;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import ad.vendor.adapter.AdRequestParams;
import ads.callback.FullScreenAdListener;

/**
 * The interstitial ad: loaded through the ad layer, shown when ready; the listener hears show, close or
 * failure. Its SDK takes numeric media ids, so an unset slot is "0" (none).
 */
public final class InterstitialAd {
    private static final InterstitialAd INSTANCE = new InterstitialAd();
    /**
     * Set by load and cleared on the first ready event, so a load that only preloads never shows.
     */
    private boolean showWhenReady;

    private final FullScreenAd.Forwarding callback = new FullScreenAd.Forwarding() {
        public void onAdReady() {
            Activity top = ActivityUtils.getTopActivity();
            if (showWhenReady && top != null) {
                showWhenReady = false;
                AdManager.getMediation().interstitialAdLoader.show(top);
            }
        }
    };

    public static InterstitialAd getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, boolean showWhenReady) {
        this.showWhenReady = showWhenReady;
        String slot = AdManager.slot("interstitial");
        AdManager.getMediation().loadInterstitial(activity,
                new AdRequestParams.InterstitialParams(slot.isEmpty() ? "0" : slot, 1, 0, 0), callback);
    }

    /** Shows the loaded ad, or loads one over the top activity and shows it once ready. */
    public void show(FullScreenAdListener listener, String scene) {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            // With no activity to show over, the listener fails at once with Integer.MIN_VALUE as
            // the code.
            listener.fullFail(Integer.MIN_VALUE, scene);
            return;
        }
        callback.listener = listener;
        if (!AdManager.getMediation().interstitialAdLoader.show(top)) {
            load(top, true);
        }
    }
}

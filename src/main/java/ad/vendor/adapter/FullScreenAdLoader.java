/*
 * Holds at most one GMFullScreenAd. load destroys the previous ad, creates a new one for the slot
 * and relays its listener events to the callback. isReady asks the SDK whether the ad can play,
 * and canShow plays it. The SDK's loaded and cached events become onLoaded and onAdReady, so a
 * caller waits for onAdReady or polls isReady before showing.
 */
package ad.vendor.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMFullScreenAd;

/**
 * Loads a full-screen ad of a slot through the mediation SDK; canShow shows it when it is ready.
 * The reward video and full-screen video loaders build on it.
 */
public class FullScreenAdLoader {

    /**
     * Public and set back to null by destroy; FullScreenVideoAdLoader reads it directly.
     */
    public GMFullScreenAd ad;

    /**
     * The activity is not kept; load and canShow each take their own.
     */
    public FullScreenAdLoader(Activity activity) {
    }

    public void load(Activity activity, String slotId, final AdCallbacks.FullScreenAdCallback callback) {
        destroy();
        // The listener captures this local rather than the field, so a replaced ad's events still
        // report that ad's own eCPM.
        final GMFullScreenAd loading = new GMFullScreenAd(activity, slotId);
        ad = loading;
        loading.loadAd(new GMFullScreenAd.Listener() {
            @Override
            public void onLoaded() {
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            @Override
            public void onCached() {
                if (callback != null) {
                    callback.onAdReady();
                }
            }

            @Override
            public void onLoadFail(AdError error) {
                if (callback != null) {
                    callback.onError(error.code, error.message);
                }
            }

            @Override
            public void onShow() {
                if (callback != null) {
                    callback.onAdShow(loading.getShowEcpm(), null);
                }
            }

            @Override
            public void onClick() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onClosed() {
                if (callback != null) {
                    callback.onAdDismiss();
                }
            }
        });
    }

    public boolean isReady() {
        return ad != null && ad.isReady();
    }

    public boolean canShow(Activity activity) {
        if (!isReady()) {
            return false;
        }
        ad.showAd(activity);
        return true;
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
        ad = null;
    }
}

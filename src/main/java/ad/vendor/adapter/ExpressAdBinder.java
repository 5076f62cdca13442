/*
 * Every dislike choice on the ad calls onClosed. The position and value that the SDK passes are
 * ignored, and a null callback simply means nothing is called.
 */
package ad.vendor.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

/**
 * Binds an express ad's close (dislike) choice to its callback's onClosed.
 */
public final class ExpressAdBinder {

    private ExpressAdBinder() {
    }

    public static void bind(Activity activity, GMNativeAd ad, final AdCallbacks.ExpressAdCallback callback) {
        ad.setDislikeCallback(activity, (position, value) -> {
            if (callback != null) {
                callback.onClosed();
            }
        });
    }
}

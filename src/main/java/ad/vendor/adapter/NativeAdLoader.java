/*
 * Wraps one GMUnifiedNativeAd request at a time. request destroys the previous request and its
 * kept ads, builds a slot from the width, height and count, and on success appends the ads to the
 * shared list before passing them to a format-specific consumer. A failure goes to the callback's
 * onError when the callback is not null. Subclasses call request with their own consumer to turn
 * the ads into views, records or a rendered splash.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Loads express native ads of a slot through the mediation SDK and hands on their views; the feed,
 * banner and splash loaders build on its request.
 */
public class NativeAdLoader {

    public GMUnifiedNativeAd nativeAd;
    /**
     * Cleared by destroy at the start of each request, so it holds only the latest request's ads;
     * FeedAdLoader.isReady reads it.
     */
    public final List<GMNativeAd> ads = new ArrayList<>();

    public void load(Activity activity, String slotId, int count, int width, int type,
                     final AdCallbacks.UnifiedNativeAdCallback callback) {
        // type is not sent; 0 goes in its place as the image height.
        request(activity, slotId, count, width, 0, callback, loaded -> {
            List<View> views = new ArrayList<>();
            for (GMNativeAd ad : loaded) {
                views.add(ad.getExpressView());
            }
            callback.onLoaded(views);
        });
    }

    void request(Activity activity, String slotId, int count, int width, int height,
                 final AdCallbacks.ErrorCallback callback, final Consumer<List<GMNativeAd>> onLoaded) {
        destroy();
        nativeAd = new GMUnifiedNativeAd(activity, slotId);
        GMAdSlotNative slot = new GMAdSlotNative.Builder().setImageAdSize(width, height).setAdCount(count).build();
        nativeAd.loadAd(slot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> loaded) {
                ads.addAll(loaded);
                onLoaded.accept(loaded);
            }

            @Override
            public void onAdLoadedFail(AdError error) {
                if (callback != null) {
                    callback.onError(error.code, error.message);
                }
            }
        });
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        ads.clear();
    }
}

/*
 * Reuses NativeAdLoader.request, which also keeps the loaded ads in the inherited list. Each ad is
 * wrapped with the slot id and its title, and onAdsLoaded is called once with the whole batch.
 */
package ad.vendor.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import cui.NativeAdData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a banner slot through the mediation SDK and hands on one NativeAdData per ad (the ad object
 * is the SDK's native ad, whose express view is the banner).
 */
public class BannerAdLoader extends NativeAdLoader {

    public void load(Activity activity, final String slotId, int count, int width, int height,
                     final AdCallbacks.NativeAdCallback callback) {
        request(activity, slotId, count, width, height, callback, loaded -> {
            List<NativeAdData> list = new ArrayList<>();
            for (GMNativeAd ad : loaded) {
                NativeAdData data = new NativeAdData();
                data.setCodeId(slotId);
                // Only the title and the SDK ad object are filled in; the other text fields are
                // empty, the list is empty and the number is 0.
                data.setContent(ad.getTitle(), "", "", "", new ArrayList<>(), "", null, 0, ad);
                list.add(data);
            }
            callback.onAdsLoaded(list);
        });
    }
}

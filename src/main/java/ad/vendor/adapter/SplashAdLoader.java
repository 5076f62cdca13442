/*
 * Requests exactly one native ad, sets an express listener on it and renders it. A successful
 * render reports the ad's express view through onReady with the caller's viewType. A render
 * failure, a click and a show become onError, onAdClicked and onExposure.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

/**
 * Loads a splash ad of the given size through the mediation SDK: onReady(viewType, view) once it is
 * rendered; the caller shows the view.
 */
public class SplashAdLoader extends NativeAdLoader {

    /**
     * The activity is not kept; load takes its own.
     */
    public SplashAdLoader(Activity activity) {
    }

    public void load(Activity activity, String slotId, int width, int height, final int viewType,
                     final AdCallbacks.SplashAdCallback callback) {
        request(activity, slotId, 1, width, height, callback, loaded -> {
            // Takes the first ad, because the request asked for a count of 1.
            final GMNativeAd ad = loaded.get(0);
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onRenderFail(View view, String msg, int errorCode) {
                    callback.onError(errorCode, msg);
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    callback.onReady(viewType, ad.getExpressView());
                }

                @Override
                public void onAdClick() {
                    callback.onAdClicked();
                }

                @Override
                public void onAdShow() {
                    callback.onExposure(ad.getShowEcpm(), null);
                }
            });
            // Render is called after the listener is set, so onRenderSuccess and onRenderFail
            // reach the callback.
            ad.render();
        });
    }
}

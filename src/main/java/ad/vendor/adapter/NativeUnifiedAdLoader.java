/*
 * Loads one express-style native ad through GMUnifiedNativeAd and hands its rendered view to an
 * ExpressAdCallback. loadAd destroys the previous ad and builds a slot with Baidu and GDT options,
 * the requested width and an ad count of one. The load callback takes the first ad, checks that it
 * has an express view, installs the express listener, calls render and then ExpressAdBinder.bind.
 * The view reaches onLoaded only after onRenderSuccess, and the eCPM read at display goes to
 * onAdShow.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import cui.StringDecoder;

import java.util.List;

public class NativeUnifiedAdLoader {

    /**
     * Holds only the most recent request; loadAd destroys the previous one before replacing it.
     */
    public GMUnifiedNativeAd nativeAd;

    /**
     * The activity argument is not stored.
     */
    public NativeUnifiedAdLoader(Activity activity) {
    }

    private GMNativeAdLoadCallback createLoadCallback(final Activity activity,
                                                      final String codeId, final AdCallbacks.ExpressAdCallback callback) {
        return new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> nativeAds) {
                // A null or empty list is reported as an error with code Integer.MIN_VALUE.
                if (nativeAds == null || nativeAds.isEmpty()) {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    }
                    return;
                }
                // Only the first ad is used, which matches the ad count of one set in the slot.
                GMNativeAd nativeAd = nativeAds.get(0);
                if (nativeAd == null) {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    }
                    return;
                }
                // An ad without an express view is rejected before any listener is set or render
                // is called.
                View expressView = nativeAd.getExpressView();
                if (expressView == null) {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    }
                    return;
                }
                // The listener is installed before render so that the render success or failure
                // callback reaches it.
                nativeAd.setNativeAdListener(createExpressListener(nativeAd, callback));
                nativeAd.render();
                ExpressAdBinder.bind(activity, nativeAd, callback);
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError error) {
                // Integer.MAX_VALUE is used only when the AdError is null. This sets it apart from
                // the Integer.MIN_VALUE used for a missing ad or view.
                int errorCode = Integer.MAX_VALUE;
                String errorMsg = StringDecoder.decode("");
                if (error != null) {
                    errorCode = error.code;
                    errorMsg = error.message;
                }
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        };
    }

    private GMNativeExpressAdListener createExpressListener(final GMNativeAd ad,
                                                            final AdCallbacks.ExpressAdCallback callback) {
        return new GMNativeExpressAdListener() {
            @Override
            public void onRenderFail(View view, String msg, int errorCode) {
                if (callback != null) {
                    callback.onError(errorCode, msg);
                }
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                // The express view is read again at render success, and a null view is reported as
                // an error with an empty message.
                View expressView = ad.getExpressView();
                if (expressView == null) {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, "");
                    }
                } else if (callback != null) {
                    callback.onLoaded(ad.getExpressView());
                }
            }

            @Override
            public void onAdClick() {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onAdShow() {
                // The eCPM is read when the ad is shown and passed to onAdShow with a null second
                // argument.
                GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                if (callback != null) {
                    callback.onAdShow(ecpmInfo, null);
                }
            }
        };
    }


    public void loadAd(Activity activity, String codeId, int widthDp, int heightDp,
                       final AdCallbacks.ExpressAdCallback callback) {
        destroy();
        nativeAd = new GMUnifiedNativeAd(activity, codeId);
        // heightDp is not used; the image size is given as the requested width with a height of 0.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(widthDp, 0)
                .setAdCount(1)
                .build();
        nativeAd.loadAd(adSlot, createLoadCallback(activity, codeId, callback));
    }

    private void idleSpin() {
        for (int i = 0; i < 75; i++) {
        }
    }

    /**
     * Safe to call repeatedly; nativeAd is always null afterwards.
     */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    public void warmUp() {
        for (int idx = 0; idx < 76; idx++) {
        }

        getSimpleNameTagB();
    }


    public String getSimpleNameTagB() {
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }

    private String getSimpleNameTag() {
        getSimpleNameTagB();
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }
}

/*
 * Declares the callback interfaces that the ad loaders report to, gathered in one holder class
 * that cannot be instantiated. Every interface extends ErrorCallback, so a load or render failure
 * always arrives through onError with a code and a message, whatever the format. The format
 * interfaces add the success and lifecycle events. Several sub-interfaces add no methods of their
 * own, so they differ from their parent only in type, and that type is what BaseAdManager's load
 * methods require.
 */
package ad.vendor.adapter;

import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import common.AdItemData;
import cui.NativeAdData;

import java.util.List;

/**
 * The callbacks through which the ad adapters and loaders answer; every one is told of a failure.
 */
public final class AdCallbacks {

    /**
     * Private, so the class serves only as a namespace for the interfaces.
     */
    private AdCallbacks() {
    }

    public interface ErrorCallback {
        /**
         * The loaders shown pass the SDK's AdError code and message here unchanged, or, in
         * SplashAdLoader, the render failure's code and message.
         */
        void onError(int code, String message);
    }

    public interface BannerCallback extends ErrorCallback {
    }

    public interface InterstitialCallback extends ErrorCallback {
    }

    public interface DrawCallback extends ErrorCallback {
    }

    /** A splash ad: onReady gives the display type and the ad (a View to show, or null when the SDK shows it). */
    public interface SplashCallback extends ErrorCallback {
        void onReady(int type, Object ad);

        void onExposure(GMAdEcpmInfo info, Object extra);

        void onAdClicked();

        void onDismissed();

        void onAdSkip();

        void onTimeout();
    }

    public interface SplashAdCallback extends SplashCallback {
    }

    /** An express (template) ad that is handed on as one rendered View. */
    public interface ExpressAdCallback extends ErrorCallback {
        void onLoaded(View view);

        void onClick();

        void onExposure(GMAdEcpmInfo info, Object extra);

        void onAdShow(GMAdEcpmInfo info, Object extra);

        void onClosed();
    }

    /** A full-screen ad: loaded, then ready to show, shown, clicked, dismissed or skipped. */
    public interface FullScreenAdCallback extends ErrorCallback {
        void onLoaded();

        void onAdReady();

        /**
         * FullScreenAdLoader passes the ad's show eCPM info and null for extra.
         */
        void onAdShow(GMAdEcpmInfo info, Object extra);

        void onAdClicked();

        void onAdDismiss();

        void onAdSkip();
    }

    public interface InterstitialAdCallback extends FullScreenAdCallback {
    }

    public interface RewardVideoAdCallback extends FullScreenAdCallback {
    }

    public interface FullScreenVideoAdCallback extends FullScreenAdCallback {
    }

    /** Native ads handed on as data records (to be drawn by the app). */
    public interface NativeAdCallback extends ErrorCallback {
        void onAdsLoaded(List<NativeAdData> ads);

        /**
         * BannerAdLoader reports through onAdsLoaded; this method takes the other record type,
         * AdItemData.
         */
        void onLoaded(List<AdItemData> ads);
    }

    /** Native ads handed on as their rendered Views. */
    public interface UnifiedNativeAdCallback extends ErrorCallback {
        /**
         * NativeAdLoader.load calls this once per successful request, with one express view per
         * loaded ad in load order.
         */
        void onLoaded(List<View> views);
    }

    public interface FeedAdCallback extends UnifiedNativeAdCallback {
    }
}

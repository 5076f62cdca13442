/*
 * The contract for a mediation ad manager: initialise it with the Application, load each format
 * using that format's AdRequestParams subclass and callback type, poll the check methods for
 * readiness, and release a slot when done. Because each format's request and callback types are
 * fixed in the signature, passing a mismatched pair fails to compile. This class holds no state of
 * its own.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * What an ad manager offers: initialise, load each format, check and show loaded ads, release a slot.
 */
public abstract class BaseAdManager {

    public abstract void initialize(Application application);

    public abstract boolean isSdkAvailable();

    public abstract boolean isInitialized(Context context);

    public abstract void loadFeed(Activity activity, AdRequestParams.FeedParams params, AdCallbacks.FeedAdCallback callback);

    public abstract void loadSplash(Activity activity, AdRequestParams.SplashParams params, AdCallbacks.SplashAdCallback callback);

    public abstract void loadNative(Activity activity, AdRequestParams.NativeParams params, AdCallbacks.UnifiedNativeAdCallback callback);

    public abstract void loadInterstitial(Activity activity, AdRequestParams.InterstitialParams params, AdCallbacks.InterstitialAdCallback callback);

    public abstract void loadBanner(Activity activity, AdRequestParams.BannerParams params, AdCallbacks.NativeAdCallback callback);

    /**
     * Reward video pairs with the general FullScreenAdCallback, while loadFullScreen takes
     * RewardVideoAdCallback; callers must pass exactly the type each signature names.
     */
    public abstract void loadRewardVideo(Activity activity, AdRequestParams.RewardVideoParams params, AdCallbacks.FullScreenAdCallback callback);

    public abstract void loadFullScreen(Activity activity, AdRequestParams.FullScreenParams params, AdCallbacks.RewardVideoAdCallback callback);

    public abstract void loadDraw(Activity activity, AdRequestParams.DrawParams params, AdCallbacks.ExpressAdCallback callback);

    public abstract void loadFullScreenVideo(Activity activity, AdRequestParams.FullScreenVideoParams params, AdCallbacks.FullScreenVideoAdCallback callback);

    public abstract boolean checkRewardVideoReady(Activity activity, AdRequestParams.RewardVideoParams params);

    public abstract boolean checkFullScreenReady(Activity activity, AdRequestParams.FullScreenParams params);

    public abstract boolean checkFullScreenVideoReady(Activity activity, AdRequestParams.FullScreenVideoParams params);

    public abstract boolean checkFeedReady(Activity activity, AdRequestParams.FeedParams params);

    /**
     * The Showable checks sit beside the Ready checks. FullScreenAdLoader.canShow is an example of
     * a check that also shows the ad when it returns true.
     */
    public abstract boolean checkFullScreenShowable(Activity activity, AdRequestParams.FullScreenParams params);

    public abstract boolean checkRewardVideoShowable(Activity activity, AdRequestParams.RewardVideoParams params);

    /**
     * Takes the same params type as loadFullScreenVideo, so an implementation can match the
     * request it started.
     */
    public abstract void closeFullScreenVideoRequest(Activity activity, AdRequestParams.FullScreenVideoParams params);

    /**
     * Keyed by slot id alone, unlike the other methods, so an implementation must find everything
     * it holds for that slot from the id.
     */
    public abstract void releaseAd(String slotId);
}

/*
 * Routes ad requests for banner, interstitial, native, feed, splash, draw, reward video, full
 * screen and full screen video formats through the GMMediationAdSdk mediation layer. Every public
 * load method runs the same three gates in order: the SDK class must be on the classpath,
 * initialize must have succeeded, and the SDK's remote config must be loaded. When config is not
 * yet loaded, a one-shot config callback defers the request through a static dispatch method.
 * Otherwise the request goes straight to a private show method. Slot-scoped loaders are cached in
 * concurrent maps keyed by slot id, so the ready, showable, close and release methods only see
 * slots that a show method has already created.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import common.AppEnv;
import common.ConfigManager;
import common.ResourceHelper;
import common.TextResolver;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Implements the BaseAdManager contract on top of GMMediationAdSdk. Banner, interstitial and
 * native use one shared loader each, while the other formats keep one loader per slot id.
 */
public class MediationAdManager extends BaseAdManager {

    /**
     * Becomes true only after GMMediationAdSdk.initialize returns without throwing inside
     * initialize. No shown code sets it back to false, and isInitialized returns it as is.
     */
    public boolean initialized = false;
    /**
     * Shared across all banner slots; showBanner rebuilds it if the public field has been set to
     * null.
     */
    public BannerAdLoader bannerAdLoader = new BannerAdLoader();
    /**
     * Shared across all interstitial slots; showInterstitial recreates it when null, the same way
     * as the banner loader.
     */
    public InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader();
    /**
     * Shared across all native slots; showNative recreates it on demand when null.
     */
    public NativeAdLoader nativeAdLoader = new NativeAdLoader();

    /**
     * Feed loaders per slot id, created lazily by showFeed and consulted by isFeedReady; releaseAd
     * does not touch this map.
     */
    public ConcurrentMap<String, FeedAdLoader> feedAdLoaders = new ConcurrentHashMap<>();
    /**
     * Splash loaders per slot id; releaseSplash destroys and removes an entry, and loadSplash also
     * does so when the manager is not initialized.
     */
    public ConcurrentMap<String, SplashAdLoader> splashAdLoaders = new ConcurrentHashMap<>();
    /**
     * Holds NativeUnifiedAdLoader instances per slot id for the draw format; used by showDraw and
     * releaseDraw.
     */
    public ConcurrentMap<String, NativeUnifiedAdLoader> drawAdLoaders = new ConcurrentHashMap<>();
    /**
     * Holds DrawAdLoader instances per slot id for the reward video format; showRewardVideo fills
     * it, and the reward ready, showable and release methods read it.
     */
    public ConcurrentMap<String, DrawAdLoader> rewardVideoAdLoaders = new ConcurrentHashMap<>();
    /**
     * Full screen loaders per slot id, read by the full screen ready, showable and release
     * methods.
     */
    public ConcurrentMap<String, FullScreenAdLoader> fullScreenAdLoaders = new ConcurrentHashMap<>();
    /**
     * Full screen video loaders per slot id; besides ready and release, closeFullScreenVideo looks
     * them up to close a showing ad.
     */
    public ConcurrentMap<String, FullScreenVideoAdLoader> fullScreenVideoAdLoaders = new ConcurrentHashMap<>();

    /**
     * Float sizes are narrowed with an int cast, which truncates toward zero, so a width of 320.9f
     * reaches the loader as 320.
     */
    private void showBanner(Activity activity,
                            String slotId,
                            int bannerType,
                            float width, float height,
                            AdCallbacks.NativeAdCallback callback) {
        // The field is public, so it may have been nulled from outside; a fresh loader is built
        // rather than failing on null.
        if (bannerAdLoader == null) {
            bannerAdLoader = new BannerAdLoader();
        }
        bannerAdLoader.load(activity, slotId, bannerType, (int)width, (int)height, callback);
    }

    private void showSplash(Activity activity,
                            String slotId,
                            float width, float height,
                            int viewType,
                            AdCallbacks.SplashAdCallback callback) {
        // Get-or-create: the first call for a slot builds a loader bound to that call's activity
        // and stores it. Later calls reuse that loader and only pass their own activity to load.
        // The map entry is what lets isReady-style checks and releaseSplash find the loader
        // afterwards.
        SplashAdLoader loader = splashAdLoaders.containsKey(slotId) ? splashAdLoaders.get(slotId) : new SplashAdLoader(activity);
        if (!splashAdLoaders.containsKey(slotId)) {
            splashAdLoaders.put(slotId, loader);
        }
        // Sizes are truncated to int here, as in showBanner, before the loader sees them.
        loader.load(activity, slotId, (int)width, (int)height, viewType, callback);
    }

    private void showDraw(Activity activity,
                          String slotId,
                          float width, float height,
                          AdCallbacks.ExpressAdCallback callback) {
        // Same get-or-create pattern as showSplash, but the draw map stores NativeUnifiedAdLoader
        // instances, and the request goes through loadAd rather than load.
        NativeUnifiedAdLoader loader = drawAdLoaders.containsKey(slotId) ? drawAdLoaders.get(slotId) : new NativeUnifiedAdLoader(activity);
        if (!drawAdLoaders.containsKey(slotId)) {
            drawAdLoaders.put(slotId, loader);
        }
        loader.loadAd(activity, slotId, (int)width, (int)height, callback);
    }

    /**
     * The shared interstitial loader receives adCount as given and the sizes truncated to int.
     */
    private void showInterstitial(Activity activity,
                                  String slotId,
                                  int adCount,
                                  float width, float height,
                                  AdCallbacks.InterstitialAdCallback callback) {
        // The shared interstitial loader is rebuilt on demand, because the public field could have
        // been set to null.
        if (interstitialAdLoader == null) {
            interstitialAdLoader = new InterstitialAdLoader();
        }
        interstitialAdLoader.load(activity, slotId, adCount, (int)width, (int)height, callback);
    }

    private void showFeed(Activity activity,
                          String slotId,
                          int feedNumber,
                          ViewGroup feedContainer,
                          AdCallbacks.FeedAdCallback callback) {
        // Unlike the other per-slot loaders, a FeedAdLoader is built without the activity; the
        // activity is only handed to load.
        FeedAdLoader loader = feedAdLoaders.containsKey(slotId) ? feedAdLoaders.get(slotId) : new FeedAdLoader();
        if (!feedAdLoaders.containsKey(slotId)) {
            feedAdLoaders.put(slotId, loader);
        }
        // The container passed here is where the feed loader works; isFeedReady later receives a
        // container from the request params.
        loader.load(activity, slotId, feedNumber, feedContainer, callback);
    }

    /**
     * x and y are already ints, so no truncation happens on this path.
     */
    private void showNative(Activity activity,
                            String slotId,
                            int nativeType,
                            int x, int y,
                            AdCallbacks.UnifiedNativeAdCallback callback) {
        if (nativeAdLoader == null) {
            nativeAdLoader = new NativeAdLoader();
        }
        nativeAdLoader.load(activity, slotId, nativeType, x, y, callback);
    }

    private void showFullScreenVideo(Activity activity,
                                     String slotId,
                                     int viewType,
                                     String userId,
                                     AdCallbacks.FullScreenVideoAdCallback callback) {
        // Per-slot get-or-create. The stored loader is what isFullScreenVideoReady,
        // closeFullScreenVideo and releaseFullScreenVideo later look up by the same slot id.
        FullScreenVideoAdLoader loader = fullScreenVideoAdLoaders.containsKey(slotId) ? fullScreenVideoAdLoaders.get(slotId) : new FullScreenVideoAdLoader(activity);
        if (!fullScreenVideoAdLoaders.containsKey(slotId)) {
            fullScreenVideoAdLoaders.put(slotId, loader);
        }
        loader.load(activity, slotId, viewType, userId, callback);
    }

    private void showRewardVideo(Activity activity,
                                 String slotId,
                                 AdCallbacks.FullScreenAdCallback callback) {
        // The reward video map is filled with DrawAdLoader instances; canShowRewardVideo and
        // isRewardVideoReady rely on finding this exact entry.
        DrawAdLoader loader = rewardVideoAdLoaders.containsKey(slotId) ? rewardVideoAdLoaders.get(slotId) : new DrawAdLoader(activity);
        if (!rewardVideoAdLoaders.containsKey(slotId)) {
            rewardVideoAdLoaders.put(slotId, loader);
        }
        loader.load(activity, slotId, callback);
    }

    private void showFullScreen(Activity activity,
                                String slotId,
                                AdCallbacks.RewardVideoAdCallback callback) {
        // Stores a FullScreenAdLoader per slot so the full screen ready and showable checks can
        // query it; the callback type is passed through unchanged.
        FullScreenAdLoader loader = fullScreenAdLoaders.containsKey(slotId) ? fullScreenAdLoaders.get(slotId) : new FullScreenAdLoader(activity);
        if (!fullScreenAdLoaders.containsKey(slotId)) {
            fullScreenAdLoaders.put(slotId, loader);
        }
        loader.load(activity, slotId, callback);
    }

    //ready
    private boolean isRewardVideoReady(Activity activity, String slotId) {
        // A missing entry means show was never called for this slot, or the slot was released;
        // either case reports not ready rather than throwing.
        DrawAdLoader loader = rewardVideoAdLoaders.get(slotId);
        if (null == loader) return false;
        return loader.isReady();
    }

    private boolean isFullScreenReady(Activity activity, String slotId) {
        // Returns false for unknown slots; otherwise the loader's own isReady decides.
        FullScreenAdLoader loader = fullScreenAdLoaders.get(slotId);
        if (null == loader) return false;
        return loader.isReady();
    }

    private boolean isFullScreenVideoReady(Activity activity, String slotId) {
        // Returns false when no full screen video loader has been stored for the slot.
        FullScreenVideoAdLoader loader = fullScreenVideoAdLoaders.get(slotId);
        if (null == loader) return false;
        return loader.isReady();
    }

    /**
     * Unlike the other ready checks, the feed loader receives the container and callback, so
     * readiness can depend on the caller's view.
     */
    private boolean isFeedReady(Activity activity, String slotId, ViewGroup container, Object callback) {
        FeedAdLoader loader = feedAdLoaders.get(slotId);
        if (null == loader) return false;
        return loader.isReady(container, callback);
    }

    //show
    private boolean isFullScreenShowable(Activity activity, String slotId) {
        // Showability is asked of the loader with the current activity, which may differ from the
        // one it was built with.
        FullScreenAdLoader loader = fullScreenAdLoaders.get(slotId);
        if (null == loader) return false;
        return loader.canShow(activity);
    }

    private boolean canShowRewardVideo(Activity activity, String slotId) {
        // Looks in the reward video map, which stores DrawAdLoader instances, and returns false
        // when the slot has none.
        DrawAdLoader loader = rewardVideoAdLoaders.get(slotId);
        if (null == loader) return false;
        return loader.canShow(activity);
    }

    //release
    private void releaseSplash(String slotId) {
        // Destroy runs before remove so the loader can free its resources while still reachable.
        // An unknown slot id is a no-op, which lets releaseAd call every release method for any
        // slot.
        if (splashAdLoaders.containsKey(slotId)) {
            splashAdLoaders.get(slotId).destroy();
            splashAdLoaders.remove(slotId);
        }
    }

    private void releaseDraw(String slotId) {
        // Destroys and drops the NativeUnifiedAdLoader for the slot; it does nothing when the slot
        // is absent.
        if (drawAdLoaders.containsKey(slotId)) {
            drawAdLoaders.get(slotId).destroy();
            drawAdLoaders.remove(slotId);
        }
    }

    private void releaseFullScreen(String slotId) {
        // Destroys and drops the full screen loader, so a later showFullScreen for the slot builds
        // a new one.
        if (fullScreenAdLoaders.containsKey(slotId)) {
            fullScreenAdLoaders.get(slotId).destroy();
            fullScreenAdLoaders.remove(slotId);
        }
    }

    private void releaseRewardVideo(String slotId) {
        // Removing the entry makes isRewardVideoReady and canShowRewardVideo return false for this
        // slot until it is shown again.
        if (rewardVideoAdLoaders.containsKey(slotId)) {
            rewardVideoAdLoaders.get(slotId).destroy();
            rewardVideoAdLoaders.remove(slotId);
        }
    }

    private void releaseFullScreenVideo(String slotId) {
        if (fullScreenVideoAdLoaders.containsKey(slotId)) {
            // Full screen video loaders are torn down through destroyLoader rather than destroy,
            // unlike the other per-slot formats.
            fullScreenVideoAdLoaders.get(slotId).destroyLoader();
            fullScreenVideoAdLoaders.remove(slotId);
        }
    }

    /**
     * Closing is a no-op for a slot that has no loader, so callers need not check first.
     */
    private void closeFullScreenVideo(Activity activity, String slotId) {
        FullScreenVideoAdLoader loader = fullScreenVideoAdLoaders.get(slotId);
        if (null == loader) return;
        loader.close(activity);
    }

    /**
     * The feed request passes three gates in order: SDK class present, manager initialized, remote
     * config loaded. Each gate failure reports Integer.MAX_VALUE with a resolved message, when a
     * callback is given, and then returns. Unlike splash and the full-screen formats, no cached
     * loader is released on the uninitialized path.
     */
    @Override
    public void loadFeed(final Activity activity, @NonNull final AdRequestParams.FeedParams params, final AdCallbacks.FeedAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        // Before config is ready, the request is parked in a config callback instead of being
        // failed, so a request made early in startup still loads later.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Unregistering first makes the listener fire once. Without it, a later config
                    // reload would replay this stale request.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    // The deferred path goes through the static dispatch method, which reaches the
                    // private showFeed for this manager instance.
                    MediationAdManager.dispatchFeed(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            params.getType(),
                            params.getContainer(),
                            callback
                    );
                }
            });
        } else {
            // Config is already loaded, so the request runs immediately on the caller's thread.
            showFeed(
                    activity,
                    params.getSlotId(),
                    params.getType(),
                    params.getContainer(),
                    callback
            );
        }
    }

    /**
     * Follows the same three-gate flow as loadFeed, with width, height and type carried into
     * showSplash.
     */
    @Override
    public void loadSplash(final Activity activity, final AdRequestParams.SplashParams params, final AdCallbacks.SplashAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            // When the manager is not initialized, any cached splash loader for the slot is
            // destroyed before the error is reported, so no stale loader survives.
            releaseSplash(params.getSlotId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // One-shot: the listener removes itself before dispatching the deferred splash
                    // request.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    MediationAdManager.dispatchSplash(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            params.getWidth(),
                            params.getHeight(),
                            params.getType(),
                            callback
                    );
                }
            });
        } else {
            this.showSplash(
                    activity,
                    params.getSlotId(),
                    params.getWidth(),
                    params.getHeight(),
                    params.getType(),
                    callback
            );
        }
    }

    /**
     * Same three-gate flow. The params' count, width and type fill showNative's nativeType, x and
     * y parameters in that order.
     */
    @Override
    public void loadNative(final Activity activity, final AdRequestParams.NativeParams params, final AdCallbacks.UnifiedNativeAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Removes itself first so the deferred native request runs once per
                    // registration.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    dispatchNative(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            params.getCount(),
                            params.getWidth(),
                            params.getType(),
                            callback
                    );
                }
            });
        } else {
            showNative(
                    activity,
                    params.getSlotId(),
                    params.getCount(),
                    params.getWidth(),
                    params.getType(),
                    callback
            );
        }
    }

    /**
     * Same three-gate flow for interstitials; count, width and height map to adCount, width and
     * height.
     */
    @Override
    public void loadInterstitial(final Activity activity, final AdRequestParams.InterstitialParams params, final AdCallbacks.InterstitialAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Unregisters before dispatching so a repeated config load does not reissue
                    // this interstitial request.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    MediationAdManager.dispatchInterstitial(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            params.getCount(),
                            params.getWidth(),
                            params.getHeight(),
                            callback
                    );
                }
            });
        } else {
            showInterstitial(
                    activity,
                    params.getSlotId(),
                    params.getCount(),
                    params.getWidth(),
                    params.getHeight(),
                    callback
            );
        }
    }

    /**
     * Same three-gate flow; the params' count becomes the bannerType argument of showBanner.
     */
    @Override
    public void loadBanner(final Activity activity, final AdRequestParams.BannerParams params, final AdCallbacks.NativeAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The listener drops itself, then forwards the deferred banner request through
                    // dispatchBanner.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    MediationAdManager.dispatchBanner(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            params.getCount(),
                            params.getWidth(),
                            params.getHeight(),
                            callback
                    );
                }
            });
        } else {
            showBanner(
                    activity,
                    params.getSlotId(),
                    params.getCount(),
                    params.getWidth(),
                    params.getHeight(),
                    callback
            );
        }
    }

    /**
     * Same three-gate flow for reward video, with only the slot id forwarded to showRewardVideo.
     */
    @Override
    public void loadRewardVideo(final Activity activity, final AdRequestParams.RewardVideoParams params, final AdCallbacks.FullScreenAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            // On the uninitialized path the slot's reward loader is destroyed, so the reward ready
            // and showable checks read false afterwards.
            releaseRewardVideo(params.getSlotId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Unregisters first, then dispatches the deferred reward video request once.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    MediationAdManager.dispatchRewardVideo(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            callback
                    );
                }
            });
        } else {
            showRewardVideo(
                    activity,
                    params.getSlotId(),
                    callback
            );
        }
    }

    /**
     * Same three-gate flow for the full screen format; the loader receives only the activity, slot
     * id and callback.
     */
    @Override
    public void loadFullScreen(final Activity activity, final AdRequestParams.FullScreenParams params, final AdCallbacks.RewardVideoAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            // Drops any cached full screen loader for the slot before failing, matching loadSplash
            // and loadRewardVideo.
            releaseFullScreen(params.getSlotId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    MediationAdManager.dispatchFullScreen(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            callback
                    );
                }
            });
        } else {
            showFullScreen(
                    activity,
                    params.getSlotId(),
                    callback
            );
        }
    }

    /**
     * Same three-gate flow. The params' count and width arrive as showDraw's width and height, and
     * both are then truncated to int.
     */
    @Override
    public void loadDraw(final Activity activity, final AdRequestParams.DrawParams params, final AdCallbacks.ExpressAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            // Releases the slot's draw loader when uninitialized, before the error is reported.
            releaseDraw(params.getSlotId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    dispatchDraw(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            params.getCount(),
                            params.getWidth(),
                            callback
                    );
                }
            });
        } else {
            this.showDraw(
                    activity,
                    params.getSlotId(),
                    params.getCount(),
                    params.getWidth(),
                    callback
            );
        }
    }

    /**
     * Same three-gate flow. The params' count and width feed showFullScreenVideo's viewType and
     * userId in that order.
     */
    @Override
    public void loadFullScreenVideo(final Activity activity, final AdRequestParams.FullScreenVideoParams params, final AdCallbacks.FullScreenVideoAdCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            // Uses releaseFullScreenVideo, so the loader goes through destroyLoader before the
            // error callback.
            releaseFullScreenVideo(params.getSlotId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, TextResolver.resolve(""));
            }
            return;
        }
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    dispatchFullScreenVideo(
                            MediationAdManager.this,
                            activity,
                            params.getSlotId(),
                            params.getCount(),
                            params.getWidth(),
                            callback
                    );
                }
            });
        } else {
            this.showFullScreenVideo(
                    activity,
                    params.getSlotId(),
                    params.getCount(),
                    params.getWidth(),
                    callback
            );
        }
    }

    /**
     * Builds the SDK config from the app's ConfigManager settings and starts GMMediationAdSdk.
     * When the SDK class is missing, it only logs and leaves initialized false. Every load method
     * then fails fast until this has succeeded.
     */
    @Override
    public void initialize(Application application) {
        Context context = application.getBaseContext();
        if (!isSdkAvailable()) {
            Log.e(TextResolver.resolve(""), TextResolver.resolve(""));
            return;
        }
        // Read outside the try block, so an exception from ConfigManager here propagates to the
        // caller instead of being swallowed.
        String appId = ConfigManager.getInstance(application).getConfig().getMediationAppId();
        try {
            // Captured as final so the anonymous privacy config below can return it. The flag is
            // fixed at initialization time and is not re-read later.
            final boolean canPersonal = ConfigManager.getInstance(application).getConfig().isPersonalizedAdAllowed();
            GMAdConfig.Builder builder = new GMAdConfig.Builder()
                    .setAppId(appId);
            builder.setDebug(AppEnv.getInstance().isDebug());
            // Location, MAC address and Android ID permissions all follow the single
            // personalization flag. Turning personalization off denies all three.
            GMPrivacyConfig privacyConfig = new GMPrivacyConfig() {

                 @Override
                 public boolean isCanUseLocation() {
                     return canPersonal;
                 }

                 @Override
                 public boolean isCanUseMacAddress() {
                     return canPersonal;
                 }

                 @Override
                 public boolean isCanUseAndroidId() {
                     return canPersonal;
                 }
            };
            // The app name comes from a string resource whose id ResourceHelper looks up at run
            // time. The title bar theme and the network type array are passed to GMPangleOption as
            // given.
            GMAdConfig gmAdConfig = builder.setAppName(context.getResources().getString(ResourceHelper.getStringId(context, TextResolver.resolve("")))).setPrivacyConfig(privacyConfig).setIsOpenPangleCustom(true).setPangleOption(new GMPangleOption.Builder().setIsPaid(false).setIsUseTextureView(true).setTitleBarTheme(1).setAllowShowNotify(true).setAllowShowPageWhenScreenLock(true).setDirectDownloadNetworkType(new int[]{4, 3}).setNeedClearTaskReset(new String[0]).build()).build();
            GMMediationAdSdk.initialize(context, gmAdConfig);
            // Set only after initialize returns; an exception on the way leaves the manager
            // uninitialized and is only printed.
            initialized = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the slot in the splash, reward video, draw, full screen and full screen video maps.
     * Each release is a no-op where the slot is absent. The feed map and the shared banner,
     * interstitial and native loaders are left as they are.
     */
    @Override
    public void releaseAd(String slotId) {
        this.releaseSplash(slotId);
        this.releaseRewardVideo(slotId);
        this.releaseDraw(slotId);
        this.releaseFullScreen(slotId);
        this.releaseFullScreenVideo(slotId);
    }

    /**
     * Referencing GMMediationAdSdk.class forces the class to load. Catching Throwable rather than
     * Exception is what lets a NoClassDefFoundError turn into false. Each call prints the class
     * name to standard output, and every load method calls it first.
     */
    @Override
    public boolean isSdkAvailable() {
        // Touching the SDK class fails when the mediation SDK is not on the classpath.
        try {
            System.out.println(GMMediationAdSdk.class.getName());
            return true;
        } catch (Throwable exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean checkRewardVideoReady(Activity activity, AdRequestParams.RewardVideoParams params) {
        // An uninitialized manager reports not ready without consulting the loader maps.
        if (!isInitialized(activity)) return false;
        return isRewardVideoReady(activity, params.getSlotId());
    }

    @Override
    public boolean checkFullScreenReady(Activity activity, AdRequestParams.FullScreenParams params) {
        // Short-circuits to false before any full screen loader lookup when initialize has not
        // succeeded.
        if (!isInitialized(activity)) return false;
        return isFullScreenReady(activity, params.getSlotId());
    }

    @Override
    public boolean checkFullScreenVideoReady(Activity activity, AdRequestParams.FullScreenVideoParams params) {
        // Reports false while uninitialized, even if a loader for the slot is cached.
        if (!isInitialized(activity)) return false;
        return isFullScreenVideoReady(activity, params.getSlotId());
    }

    @Override
    public boolean checkFeedReady(Activity activity, AdRequestParams.FeedParams params) {
        // The container and callback come from the params and are handed on to the slot's feed
        // loader.
        if (!isInitialized(activity)) return false;
        return isFeedReady(activity, params.getSlotId(), params.getContainer(), params.getCallback());
    }

    @Override
    public void closeFullScreenVideoRequest(Activity activity, AdRequestParams.FullScreenVideoParams params) {
        // Silently returns while uninitialized; no callback reports the skipped close.
        if (!isInitialized(activity)) return;
        this.closeFullScreenVideo(activity, params.getSlotId());
    }

    /**
     * The context is ignored; the answer depends only on whether initialize succeeded in this
     * instance.
     */
    @Override
    public boolean isInitialized(Context context) {
        return initialized;
    }

    @Override
    public boolean checkFullScreenShowable(Activity activity, AdRequestParams.FullScreenParams params) {
        // Gate on initialization, then delegate to the loader's canShow for the slot.
        if (!isInitialized(activity)) return false;
        return isFullScreenShowable(activity, params.getSlotId());
    }

    @Override
    public boolean checkRewardVideoShowable(Activity activity, AdRequestParams.RewardVideoParams params) {
        // Gate on initialization, then ask the slot's DrawAdLoader in the reward map.
        if (!isInitialized(activity)) return false;
        return canShowRewardVideo(activity, params.getSlotId());
    }

    /**
     * Static entry point used by the deferred config callback in loadSplash to reach the private
     * showSplash. A direct call skips the SDK, initialization and config gates.
     */
    public static void dispatchSplash(MediationAdManager manager, Activity activity, String slotId, float width, float height, int viewType, AdCallbacks.SplashAdCallback callback) {
        manager.showSplash(activity, slotId, width, height, viewType, callback);
    }

    /**
     * Forwards to showDraw unchanged; called from the config callback in loadDraw.
     */
    public static void dispatchDraw(MediationAdManager manager, Activity activity, String slotId, float width, float height, AdCallbacks.ExpressAdCallback callback) {
        manager.showDraw(activity, slotId, width, height, callback);
    }

    /**
     * Forwards a deferred feed request to showFeed on the given manager.
     */
    public static void dispatchFeed(MediationAdManager manager, Activity activity, String slotId, int feedNumber, ViewGroup feedContainer, AdCallbacks.FeedAdCallback callback) {
        manager.showFeed(activity, slotId, feedNumber, feedContainer, callback);
    }

    /**
     * Forwards a deferred interstitial request; the sizes are truncated later, in
     * showInterstitial.
     */
    public static void dispatchInterstitial(MediationAdManager manager, Activity activity, String slotId, int adCount, float width, float height, AdCallbacks.InterstitialAdCallback callback) {
        manager.showInterstitial(activity, slotId, adCount, width, height, callback);
    }

    /**
     * Forwards a deferred banner request to showBanner with bannerType as given.
     */
    public static void dispatchBanner(MediationAdManager manager, Activity activity, String slotId, int bannerType, float width, float height, AdCallbacks.NativeAdCallback callback) {
        manager.showBanner(activity, slotId, bannerType, width, height, callback);
    }

    /**
     * Forwards a deferred native request with x and y already as ints.
     */
    public static void dispatchNative(MediationAdManager manager, Activity activity, String slotId, int nativeType, int x, int y, AdCallbacks.UnifiedNativeAdCallback callback) {
        manager.showNative(activity, slotId, nativeType, x, y, callback);
    }

    /**
     * Forwards a deferred full screen video request, which creates or reuses the slot's loader.
     */
    public static void dispatchFullScreenVideo(MediationAdManager manager, Activity activity, String slotId, int viewType, String userId, AdCallbacks.FullScreenVideoAdCallback callback) {
        manager.showFullScreenVideo(activity, slotId, viewType, userId, callback);
    }

    /**
     * Forwards a deferred reward video request to showRewardVideo, which stores a DrawAdLoader for
     * the slot.
     */
    public static void dispatchRewardVideo(MediationAdManager manager, Activity activity, String slotId, AdCallbacks.FullScreenAdCallback callback) {
        manager.showRewardVideo(activity, slotId, callback);
    }

    /**
     * Forwards a deferred full screen request to showFullScreen for the given manager.
     */
    public static void dispatchFullScreen(MediationAdManager manager, Activity activity, String slotId, AdCallbacks.RewardVideoAdCallback callback) {
        manager.showFullScreen(activity, slotId, callback);
    }
}

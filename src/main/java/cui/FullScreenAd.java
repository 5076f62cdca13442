/*
 * A singleton that drives the full-screen ad through the mediation manager, always for the
 * full_screen slot from preferences. show attaches the caller's listener to one shared Forwarding
 * callback and asks the manager to show over the top activity; if that fails, it loads an ad with
 * showWhenReady set. When the load reports ready, the callback calls checkFullScreenShowable again
 * for the remembered activity. Forwarding then passes show, close or error to the listener,
 * clearing it on close or error so each listener hears at most one ending.
 */
package cui;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.lang.ref.WeakReference;

import ad.vendor.adapter.AdCallbacks;
import ad.vendor.adapter.AdRequestParams;
import ads.callback.FullScreenAdListener;

/** The full-screen ad: loaded through the ad layer, shown when ready; the listener hears show, close or failure. */
public final class FullScreenAd {
    private static final FullScreenAd INSTANCE = new FullScreenAd();
    /**
     * A weak reference, so a pending load does not keep a closed activity alive. If the activity
     * has been collected, onAdReady skips the show.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    /**
     * Cleared when it is used in onAdReady, so one load leads to at most one show attempt.
     */
    private boolean showWhenReady;

    private final Forwarding callback = new Forwarding() {
        public void onAdReady() {
            Activity current = activity.get();
            if (showWhenReady && current != null) {
                showWhenReady = false;
                AdManager.getMediation().checkFullScreenShowable(current, params());
            }
        }
    };

    /** Tells the listener of the ad on screen its show, its close or a failure, once. */
    abstract static class Forwarding implements AdCallbacks.RewardVideoAdCallback,
            AdCallbacks.InterstitialAdCallback {
        /**
         * Package-visible so show and destroy can swap or clear it. Only the latest listener hears
         * events.
         */
        FullScreenAdListener listener;

        public void onLoaded() {
        }

        public void onAdShow(GMAdEcpmInfo info, Object extra) {
            if (listener != null) {
                listener.fullShow();
            }
        }

        public void onAdClicked() {
        }

        public void onAdDismiss() {
            // The listener is cleared before it is called. A new show started from fullClose can
            // therefore set its listener without it being wiped afterwards.
            FullScreenAdListener done = listener;
            listener = null;
            if (done != null) {
                done.fullClose();
            }
        }

        public void onAdSkip() {
        }

        public void onError(int code, String message) {
            // Same clearing order as onAdDismiss, so a retry started from fullFail keeps its own
            // listener.
            FullScreenAdListener failed = listener;
            listener = null;
            if (failed != null) {
                failed.fullFail(code, message);
            }
        }
    }

    public static FullScreenAd getInstance() {
        return INSTANCE;
    }

    private static AdRequestParams.FullScreenParams params() {
        return new AdRequestParams.FullScreenParams(AdManager.slot("full_screen"));
    }

    /**
     * Overwrites showWhenReady, so a later preload with false cancels a show that an earlier call
     * left waiting.
     */
    public void load(Activity activity, boolean showWhenReady) {
        this.activity = new WeakReference<>(activity);
        this.showWhenReady = showWhenReady;
        AdManager.getMediation().loadFullScreen(activity, params(), callback);
    }

    /** Shows the loaded ad over the top activity, or loads it and shows it once ready. */
    public void show(FullScreenAdListener listener, String scene) {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            // With no activity to show over, the listener fails at once with Integer.MIN_VALUE as
            // the code and the scene as the message. The shared callback keeps its earlier
            // listener.
            listener.fullFail(Integer.MIN_VALUE, scene);
            return;
        }
        // Set before the check, so a show that happens synchronously still reaches this listener.
        // A listener still waiting from earlier is replaced and never hears its ending.
        callback.listener = listener;
        if (!AdManager.getMediation().checkFullScreenShowable(top, params())) {
            load(top, true);
        }
    }

    public void destroy() {
        // Dropping the listener first means no later ad event reaches it.
        callback.listener = null;
        AdManager.getMediation().releaseAd(params().getSlotId());
    }
}

/*
 * Loads and shows a reward video through AdManager's mediation layer, with one shared callback
 * forwarding ad events to the current listener. show() keeps the listener and tries
 * checkRewardVideoShowable; if that fails it sets showWhenReady and loads, and onAdReady clears
 * the flag and tries again. Dismissal or error gives the listener its last event and drops it, so
 * one show gets one closing event; release also drops the listener and frees the slot.
 */
package cui;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import ad.vendor.adapter.AdCallbacks;
import ad.vendor.adapter.AdRequestParams;

/** The reward video: loaded through the ad layer, shown when ready; the listener hears its events. */
public final class RewardAd {
    private static final RewardAd INSTANCE = new RewardAd();
    /**
     * The listener of the show in progress; null between shows, so events then reach no one.
     */
    private Listener listener;
    private boolean showWhenReady;

    public interface Listener {
        void onLoaded();

        void onError();

        void onClick();

        void onClosed();

        void onReward();

        void onComplete();

        void onSkip();
    }

    /** The listener under the pager's name. */
    public interface RewardListener extends Listener {
    }

    private final AdCallbacks.FullScreenAdCallback callback = new AdCallbacks.FullScreenAdCallback() {
        public void onLoaded() {
            if (listener != null) {
                listener.onLoaded();
            }
        }

        public void onAdReady() {
            Activity top = ActivityUtils.getTopActivity();
            if (showWhenReady && top != null) {
                // Cleared before showing, so a second ready event does not show again.
                showWhenReady = false;
                AdManager.getMediation().checkRewardVideoShowable(top, params());
            }
        }

        public void onAdShow(GMAdEcpmInfo info, Object extra) {
        }

        public void onAdClicked() {
            if (listener != null) {
                listener.onClick();
            }
        }

        public void onAdDismiss() {
            // The field is cleared before the call, so a listener that starts a new show from
            // onClosed keeps its new listener.
            Listener done = listener;
            listener = null;
            if (done != null) {
                done.onClosed();
            }
        }

        public void onAdSkip() {
            if (listener != null) {
                listener.onSkip();
            }
        }

        public void onError(int code, String message) {
            Listener failed = listener;
            listener = null;
            if (failed != null) {
                failed.onError();
            }
        }
    };

    public static RewardAd getInstance() {
        return INSTANCE;
    }

    private static AdRequestParams.RewardVideoParams params() {
        // Built anew on each call from the reward slot, so a slot change takes effect at the next
        // load, show or release.
        return new AdRequestParams.RewardVideoParams(AdManager.slot("reward"));
    }

    public void load(Activity activity) {
        AdManager.getMediation().loadRewardVideo(activity, params(), callback);
    }

    /** Shows the loaded video over the top activity, or loads it and shows it once ready. */
    public void show(Listener listener) {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            // With no activity the listener hears onError at once and is not kept.
            listener.onError();
            return;
        }
        this.listener = listener;
        if (!AdManager.getMediation().checkRewardVideoShowable(top, params())) {
            showWhenReady = true;
            load(top);
        }
    }

    public void release(Activity activity) {
        listener = null;
        AdManager.getMediation().releaseAd(params().getSlotId());
    }
}

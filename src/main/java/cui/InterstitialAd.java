package cui;

import android.app.Activity;

import com.blankj.utilcode.util.OooO00o;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import ad.vendor.adapter.AdCallbacks;
import ad.vendor.adapter.AdRequestParams;
import ads.callback.FullScreenAdListener;

/**
 * The interstitial ad: loaded through the ad layer, shown when ready; the listener hears show, close or
 * failure. Its SDK takes numeric media ids, so an unset slot is "0" (none).
 */
public final class InterstitialAd {
    private static final InterstitialAd INSTANCE = new InterstitialAd();
    private boolean showWhenReady;
    private FullScreenAdListener listener;

    private final AdCallbacks.InterstitialAdCallback callback = new AdCallbacks.InterstitialAdCallback() {
        public void onLoaded() {
        }

        public void onAdReady() {
            Activity top = OooO00o.Oooo();
            if (showWhenReady && top != null) {
                showWhenReady = false;
                AdManager.getMediation().interstitialAdLoader.show(top);
            }
        }

        public void onAdShow(GMAdEcpmInfo info, Object extra) {
            if (listener != null) {
                listener.fullShow();
            }
        }

        public void onAdClicked() {
        }

        public void onAdDismiss() {
            FullScreenAdListener done = listener;
            listener = null;
            if (done != null) {
                done.fullClose();
            }
        }

        public void onAdSkip() {
        }

        public void onError(int code, String message) {
            FullScreenAdListener failed = listener;
            listener = null;
            if (failed != null) {
                failed.fullFail(code, message);
            }
        }
    };

    public static InterstitialAd getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, boolean showWhenReady) {
        this.showWhenReady = showWhenReady;
        String slot = AdManager.slot("interstitial");
        AdManager.getMediation().loadInterstitial(activity,
                new AdRequestParams.InterstitialParams(slot.isEmpty() ? "0" : slot, 1, 0, 0), callback);
    }

    /** Shows the loaded ad, or loads one over the top activity and shows it once ready. */
    public void show(FullScreenAdListener listener, String scene) {
        Activity top = OooO00o.Oooo();
        if (top == null) {
            listener.fullFail(Integer.MIN_VALUE, scene);
            return;
        }
        this.listener = listener;
        if (!AdManager.getMediation().interstitialAdLoader.show(top)) {
            load(top, true);
        }
    }
}

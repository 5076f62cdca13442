/*
 * Requests a splash ad sized to the screen and, once the ad layer reports it ready, either shows
 * it now or stores a runnable that shows it in AdCache.Store under the scene. show() lays the ad
 * view over android.R.id.content and calls onShow, then after SHOW_MS removes it and calls
 * onDismiss on the main looper. showCached takes a stored runnable back by activity and scene and
 * runs it. Only onReady and onError of the ad callback act.
 */
package cui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import ad.vendor.adapter.AdCallbacks;
import ad.vendor.adapter.AdRequestParams;

/**
 * The splash ad: loaded through the ad layer and shown over the activity's content for 5 s, or kept in
 * AdCache when it is not to be shown now (or one is already showing).
 */
public final class SplashAd {
    /**
     * Display time in milliseconds: the ad is removed 5000 ms after it is added, since the skip
     * and dismiss events do nothing.
     */
    static final long SHOW_MS = 5000;

    public interface Callback {
        boolean isShown();

        void onDismiss();

        void onError(int code, String message);

        void onShow();
    }

    private SplashAd() {
    }

    public static void load(Activity activity, String scene, Callback callback, boolean show) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdRequestParams.SplashParams params = new AdRequestParams.SplashParams(AdManager.slot("splash"),
                metrics.widthPixels, metrics.heightPixels, 1);
        AdManager.getMediation().loadSplash(activity, params, new AdCallbacks.SplashAdCallback() {
            public void onReady(int type, Object ad) {
                // The ready object is cast to View, because show adds it to the content layout.
                Runnable showAd = () -> SplashAd.show(activity, (View) ad, callback);
                // Stored instead when show is false or the callback reports a splash already
                // shown.
                if (show && !callback.isShown()) {
                    showAd.run();
                } else {
                    AdCache.Store.put(scene, activity, showAd);
                }
            }

            public void onExposure(GMAdEcpmInfo info, Object extra) {
            }

            public void onAdClicked() {
            }

            public void onDismissed() {
            }

            public void onAdSkip() {
            }

            public void onTimeout() {
            }

            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public static void showCached(Activity activity, String scene) {
        // take gets activity first and scene second, the reverse of put's scene, activity order.
        Runnable show = AdCache.Store.take(activity, scene);
        if (show != null) {
            show.run();
        }
    }

    private static void show(Activity activity, View ad, Callback callback) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        callback.onShow();
        // The delayed removal holds the content view, so it runs on that view even if the activity
        // has ended.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            content.removeView(ad);
            callback.onDismiss();
        }, SHOW_MS);
    }
}

// Stand-in for the Fox ad SDK: loads a native splash ad on the main looper (none for a media id under 1;
// no network). Shown, the splash's time is up after 5 s; a long click skips it.
package com.lechuan.midunovel.view.holder;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class FoxNativeSplashHolder {

    /** How long a shown splash stays before its time is up. */
    public static final long SHOW_MILLIS = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Events of a native splash ad. */
    public interface LoadSplashAdListener {
        /** The ad's page was closed (not sent by this stand-in). */
        void onAdActivityClose(String msg);

        /** The splash's time is up. */
        void onTimeOut();

        /** Clicked. */
        void onAdClick();

        /** Exposed. */
        void onAdExposure();

        /** The close (skip) button was clicked. */
        void onCloseClick();

        /** No ad for the request (not sent by this stand-in). */
        void onFailedToReceiveAd();

        /** Failed, with the error code. */
        void onError(String errCode);

        /** The ad failed to load (not sent by this stand-in). */
        void onLoadFailed();

        /** The ad is received, before it is handed over (not sent by this stand-in). */
        void onReceiveAd();

        /** Received. */
        void splashAdSuccess(FoxSplashAd splashAd);
    }

    public void loadSplashAd(int mediaId, final LoadSplashAdListener listener) {
        handler.post(() -> {
            if (mediaId < 1) {
                listener.onError("no fill");
                return;
            }
            ImageView view = Placeholder.wire(new ImageView(ActivityThread.currentApplication()), () -> {
                listener.onAdExposure();
                handler.postDelayed(listener::onTimeOut, SHOW_MILLIS);
            }, listener::onAdClick, () -> {
                handler.removeCallbacksAndMessages(null);
                listener.onCloseClick();
            });
            listener.splashAdSuccess(new FoxSplashAd(view));
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}

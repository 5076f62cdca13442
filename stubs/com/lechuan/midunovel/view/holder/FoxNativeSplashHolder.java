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

    /** Events of a native splash ad (names as the SDK's build gives them). */
    public interface LoadSplashAdListener {
        void OooO00o(String s);

        /** The splash's time is up. */
        void OooO();

        /** Clicked. */
        void OooO0O0();

        /** Exposed. */
        void OooO0OO();

        /** Skipped. */
        void OooO0Oo();

        void OooO0o();

        /** Failed, with the error code. */
        void OooO0o0(String errCode);

        /** No ad. */
        void OooO0oO();

        void OooO0oo();

        /** Received. */
        void OooOO0(FoxSplashAd splashAd);
    }

    public void loadSplashAd(int mediaId, final LoadSplashAdListener listener) {
        handler.post(() -> {
            if (mediaId < 1) {
                listener.OooO0o0("no fill");
                return;
            }
            ImageView view = Placeholder.wire(new ImageView(ActivityThread.currentApplication()), () -> {
                listener.OooO0OO();
                handler.postDelayed(listener::OooO, SHOW_MILLIS);
            }, listener::OooO0O0, () -> {
                handler.removeCallbacksAndMessages(null);
                listener.OooO0Oo();
            });
            listener.OooOO0(new FoxSplashAd(view));
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}

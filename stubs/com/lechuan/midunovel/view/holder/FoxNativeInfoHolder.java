// Stand-in for the Fox ad SDK: loads a native info (feed) ad on the main looper (none for a media id
// under 1; no network).
package com.lechuan.midunovel.view.holder;

import android.app.ActivityThread;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class FoxNativeInfoHolder {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Events of a native info ad. */
    public interface LoadInfoAdListener {
        /** The ad is received, before it is handed over (not sent by this stand-in). */
        void onReceiveAd();

        /** Received. */
        void infoAdSuccess(FoxInfoAd foxInfoAd);

        /** The ad's page was closed (not sent by this stand-in). */
        void onAdActivityClose(String msg);

        /** Clicked. */
        void onAdClick();

        /** Exposed. */
        void onAdExposure();

        /** Failed, with the message. */
        void onError(String msg);

        /** The close button was clicked. */
        void onCloseClick();

        /** No ad for the request (not sent by this stand-in). */
        void onFailedToReceiveAd();

        /** The ad failed to load (not sent by this stand-in). */
        void onLoadFailed();
    }

    public void loadInfoAd(int mediaId, final LoadInfoAdListener listener) {
        handler.post(() -> {
            if (mediaId < 1) {
                listener.onError("no fill");
                return;
            }
            TextView view = new TextView(ActivityThread.currentApplication());
            view.setText("Ad " + mediaId);
            view.setTextColor(Color.WHITE);
            listener.infoAdSuccess(new FoxInfoAd(Placeholder.wire(view, listener::onAdExposure, listener::onAdClick, listener::onCloseClick)));
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}

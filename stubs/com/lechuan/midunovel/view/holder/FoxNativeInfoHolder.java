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

    /** Events of a native info ad (names as the SDK's build gives them). */
    public interface LoadInfoAdListener {
        void OooO();

        /** Received. */
        void OooO00o(FoxInfoAd foxInfoAd);

        void OooO0O0(String s);

        /** Clicked. */
        void OooO0OO();

        /** Exposed. */
        void OooO0Oo();

        /** Failed, with the message. */
        void OooO0o(String s);

        /** Closed. */
        void OooO0o0();

        void OooO0oO();

        /** No ad. */
        void OooO0oo();
    }

    public void loadInfoAd(int mediaId, final LoadInfoAdListener listener) {
        handler.post(() -> {
            if (mediaId < 1) {
                listener.OooO0o("no fill");
                return;
            }
            TextView view = new TextView(ActivityThread.currentApplication());
            view.setText("Ad " + mediaId);
            view.setTextColor(Color.WHITE);
            listener.OooO00o(new FoxInfoAd(Placeholder.wire(view, listener::OooO0Oo, listener::OooO0OO, listener::OooO0o0)));
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}

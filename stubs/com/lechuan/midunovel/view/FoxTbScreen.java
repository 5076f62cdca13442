// Stand-in for the Fox ad SDK: an interstitial screen. The first loadAd receives the ad (on the main
// looper; none for a media id under 1; no network), a loadAd on a received ad shows it: a placeholder
// dialog naming the id, a click on it is the ad's click, dismissing it the close.
package com.lechuan.midunovel.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class FoxTbScreen {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FoxListener listener;
    private boolean received;
    private Dialog dialog;

    public FoxTbScreen(Activity activity) {
        this.activity = activity;
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        if (slotId < 1) {
            handler.post(listener::onFailedToReceiveAd);
        } else if (!received) {
            received = true;
            handler.post(listener::onReceiveAd);
        } else {
            show(slotId);
        }
    }

    private void show(int slotId) {
        TextView view = new TextView(activity);
        view.setText("Ad " + slotId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> listener.onAdClick());
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdActivityClose(""));
        dialog.show();
        handler.post(listener::onAdExposure);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}

// Stand-in for the mediation ad SDK: a full-screen (reward, interstitial or video) ad of a slot. The load
// answers on the main looper (loaded, then cached; "no fill" when the slot id is empty; no network);
// showAd shows a placeholder dialog naming the slot: a click on it is the ad's click, dismissing it the close.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

public class GMFullScreenAd {

    public interface Listener {
        void onLoaded();

        void onCached();

        void onLoadFail(AdError error);

        void onShow();

        void onClick();

        void onClosed();
    }

    private final String adUnitId;
    private final GMAdEcpmInfo ecpm = new GMAdEcpmInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private Dialog dialog;
    private boolean ready;
    private boolean destroyed;

    public GMFullScreenAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(Listener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onLoadFail(new AdError(AdError.NO_FILL, "no fill"));
                return;
            }
            listener.onLoaded();
            ready = true;
            listener.onCached();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void showAd(Activity activity) {
        ready = false;
        TextView view = new TextView(activity);
        view.setText("Ad " + adUnitId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> listener.onClick());
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onClosed());
        dialog.show();
        listener.onShow();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void destroy() {
        destroyed = true;
        close();
    }
}

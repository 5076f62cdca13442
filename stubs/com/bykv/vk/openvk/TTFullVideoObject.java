// Stand-in for the video ad SDK: a loaded full-screen video ad. showFullVideoVs shows a placeholder dialog
// naming the code id: a click on it is the video bar's click, a long click skips, dismissing it closes.
// The placeholder is no app, so the stand-in starts no download; downloadListener is the listener set.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class TTFullVideoObject {

    public interface FullVideoVsInteractionListener {
        void onClose();

        void onShow();

        void onSkippedVideo();

        void onVideoBarClick();

        void onVideoComplete();
    }

    private final String codeId;
    private FullVideoVsInteractionListener listener;
    public TTAppDownloadListener downloadListener;

    TTFullVideoObject(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void showFullVideoVs(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad " + codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> listener.onVideoBarClick());
        view.setOnLongClickListener(v -> {
            listener.onSkippedVideo();
            dialog.dismiss();
            return true;
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onClose());
        dialog.show();
        listener.onShow();
    }
}

// Stand-in for the mediation ad SDK: one express native ad. Its view is a placeholder naming the slot;
// showing the view (attached to a window) is the ad's show, a click its click, a long click the close choice.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public class GMNativeAd {

    private final String title;
    private final TextView view;
    private final GMAdEcpmInfo ecpm = new GMAdEcpmInfo();
    private GMNativeExpressAdListener listener;
    private GMDislikeCallback dislike;

    public GMNativeAd(Context context, String adUnitId, int width, int height) {
        title = "Ad " + adUnitId;
        view = new TextView(context);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        view.setOnLongClickListener(v -> {
            if (dislike != null) {
                dislike.onSelected(0, title);
            }
            return dislike != null;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public View getExpressView() {
        return view;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback dislike) {
        this.dislike = dislike;
    }

    /** Renders the express view (the placeholder is ready at once) and tells the listener on the main looper. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view.getMinimumWidth(), view.getMinimumHeight());
            }
        });
    }
}

// Stand-in for the mediation ad SDK: events of an express native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onRenderFail(View view, String msg, int errorCode);

    void onRenderSuccess(float width, float height);

    void onAdClick();

    void onAdShow();
}

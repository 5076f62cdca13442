// Stand-in for the Adsgreat ad SDK: getNativeAd answers on the main looper with a placeholder ad for the
// slot, or a failure ("no fill") when the slot id is empty; no network.
package com.adsgreat.base.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.adsgreat.base.callback.AdEventListener;

public final class AdsgreatSDK {

    private AdsgreatSDK() {
    }

    public static void getNativeAd(final String slotId, Context context, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                listener.onReceiveAdFailed(new AGNative("no fill"));
            } else {
                listener.onReceiveAdSucceed(new AdvanceNative(slotId));
            }
        });
    }
}

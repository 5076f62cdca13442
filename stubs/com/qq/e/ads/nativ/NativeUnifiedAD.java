// Stand-in for the Tencent ad SDK: a native ad request. loadData answers on the main looper with that many
// placeholder ads made from the ad unit id, or no ad when the id is empty; no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {

    /** The code of a request there is no ad for. */
    public static final int NO_AD = 5004;

    private final String adUnitId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String adUnitId, NativeADUnifiedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadData(final int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onNoAD(new AdError(NO_AD, "no fill"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData("Ad " + adUnitId));
            }
            listener.onADLoaded(ads);
        });
    }
}

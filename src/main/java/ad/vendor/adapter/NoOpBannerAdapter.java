/*
 * Acts as a banner adapter whose load always fails: failLoad reports an error to the listener at
 * once, and destroy has nothing to release.
 */
package ad.vendor.adapter;

import android.app.Activity;

import common.StringDecoder;

/**
 * 空横幅广告适配器（加载时直接回调失败）
 */
public class NoOpBannerAdapter {

    /**
     * Keeps no state; the activity is not stored.
     */
    public NoOpBannerAdapter(Activity activity) {

    }

    private String localTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls onError at once with Integer.MIN_VALUE and a StringDecoder message; the ad unit, size
     * and close-delay arguments do not change the outcome, and a null listener means no call.
     */
    public void failLoad(Activity activity, String adUnitId, float expectWidth, float expectHeight, int hideCloseAfter, AdCallbacks.BannerCallback listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
        }
    }

    /**
     * Calls classTagBase, then returns the simple name doubled, or empty when the name is empty.
     */
    public String classTag() {
        classTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Runs an empty loop of 27 steps, then calls localTag and drops its result.
     */
    public void delayLoop() {
        for (int i = 0; i < 27; i++) {}
        localTag();
    }

    public String classTagBase() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void longDelayLoop() {
        for (int i = 0; i < 90; i++) {}
    }

    public void destroy() {
    }

    public void shortDelayLoop() {
        for (int i = 0; i < 9; i++) {}
    }

}

/*
 * Acts as an interstitial adapter that never has an ad: failLoad reports an error right away,
 * isLoaded and canShow always return false, and destroy does nothing. A caller that checks
 * readiness before showing never goes on to show.
 */
package ad.vendor.adapter;

import android.app.Activity;

import common.StringDecoder;

/**
 * 空插屏广告适配器（加载时直接回调失败）
 */
public class NoOpInterstitialAdapter {

    /**
     * Keeps no state; the activity is not stored.
     */
    public NoOpInterstitialAdapter(Activity activity){

    }

    private String classTagBase() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls classTag, which also runs classTagBase, then returns the doubled simple name.
     */
    private String classTagAlt() {
        classTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Reports onError with Integer.MIN_VALUE at once, whatever adUnitId is; a null listener means
     * no call.
     */
    public void failLoad(Activity activity, final String adUnitId, final AdCallbacks.InterstitialCallback listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
        }
    }

    public String classTag() {
        classTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Fixed false, matching failLoad's immediate error.
     */
    public boolean isLoaded() {
        return false;
    }

    public boolean canShow(Activity activity) {
        return false;
    }

    public void destroy() {
    }

    public void delayLoop() {
        for (int i = 0; i < 83; i++) {}
    }
}

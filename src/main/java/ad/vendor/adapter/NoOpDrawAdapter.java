/*
 * Acts as a draw ad adapter whose load always fails at once through the listener's onError, with
 * nothing to release in destroy.
 */
package ad.vendor.adapter;

import android.app.Activity;

import common.StringDecoder;

/**
 * 空draw信息流广告适配器（加载时直接回调失败）
 */
public class NoOpDrawAdapter {

    /**
     * Reports Integer.MIN_VALUE and a StringDecoder message right away; with a null listener
     * nothing happens.
     */
    public void failLoad(Activity activity, String adUnitId, final AdCallbacks.DrawCallback listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
        }

    }

    public void destroy() {
    }

    private void delayLoopA() {
        delayLoop();
        for (int i = 0; i < 37; i++) {}
    }

    public void delayLoop() {
        for (int i = 0; i < 34; i++) {
        }
    }

    /**
     * Returns the runtime simple name twice, so Ab gives AbAb, or an empty name as is.
     */
    public String simpleNameDoubled() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}

/*
 * Loads one native info ad through FoxNativeInfoHolder and forwards its events to an
 * AdCallbacks.ExpressAdCallback. loadInfo destroys any earlier holder, parses mediaId as an
 * integer, and on success passes the ad's view to onLoaded. A null ad or null view becomes onError
 * with Integer.MIN_VALUE and an empty message. Click, exposure and close events map to onClick,
 * onExposure and onClosed, and destroy releases the holder.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.view.View;

import com.lechuan.midunovel.view.holder.FoxInfoAd;
import com.lechuan.midunovel.view.holder.FoxNativeAdHelper;
import com.lechuan.midunovel.view.holder.FoxNativeInfoHolder;

/**
 * 狐狸信息流广告适配器
 * <p>
 * 将狐狸的原生信息流广告对象适配为统一的回调接口
 */
public class NativeInfoAdapter {

    /**
     * Holder of the current load, or null after destroy.
     */
    public FoxNativeInfoHolder infoHolder;


    /**
     * Keeps no state; loadInfo takes its own activity.
     */
    public NativeInfoAdapter(Activity activity) {

    }

    /**
     * Calls classTag and drops its result, then runs an empty loop of 90 steps.
     */
    private void warmUpLoop() {
        classTag();
        for (int i = 0; i < 90; i++) {}
    }

    /**
     * Integer.valueOf throws NumberFormatException for a null or non-numeric mediaId.
     */
    public void loadInfo(Activity activity, String mediaId, float width, float height, final AdCallbacks.ExpressAdCallback callback) {
        // Any previous holder is destroyed first, so only one load is live per adapter.
        destroy();

        infoHolder = FoxNativeAdHelper.getNativeInfoHolder();
        infoHolder.loadInfoAd(Integer.valueOf(mediaId), new FoxNativeInfoHolder.LoadInfoAdListener() {
            @Override
            public void onReceiveAd() {
            }

            @Override
            public void infoAdSuccess(FoxInfoAd foxInfoAd) {
                // Both null checks end the same way, with onError, so onLoaded only ever receives
                // a non-null view.
                if (foxInfoAd == null) {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                View view = foxInfoAd.getView();
                if (view == null) {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                if (callback != null) {
                    callback.onLoaded(view);
                }
            }

            @Override
            public void onAdActivityClose(String s) {

            }

            @Override
            public void onAdClick() {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onAdExposure() {
                if (callback != null) {
                    callback.onExposure(null, null);
                }
            }

            // Holder errors keep their text, but the code is always Integer.MIN_VALUE.
            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.onError(Integer.MIN_VALUE, s);
                }
            }

            @Override
            public void onCloseClick() {
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onFailedToReceiveAd() {

            }

            // A load failure has no text, so the message is empty.
            @Override
            public void onLoadFailed() {
                if (callback != null) {
                    callback.onError(Integer.MIN_VALUE, "");
                }
            }
        });

    }

    public void destroy() {
        if (infoHolder != null) {
            infoHolder.destroy();
        }
        infoHolder = null;
    }

    /**
     * Calls classTagBase, then returns the simple name twice, e.g. AbAb for Ab, or an empty name
     * unchanged.
     */
    public String classTag() {
        classTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classTagBase() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Each of these runs an empty loop of a fixed count and returns nothing.
     */
    private void delayLoop() {
        for (int i = 0; i < 16; i++) {}
    }

    private void longDelayLoop() {
        for (int i = 0; i < 53; i++) {}
    }

    private void shortDelayLoop() {
        for (int i = 0; i < 19; i++) {}
    }
}

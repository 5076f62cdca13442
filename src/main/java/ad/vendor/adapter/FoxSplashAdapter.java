/*
 * Loads a native splash ad through FoxNativeSplashHolder and turns its listener events into
 * AdCallbacks.SplashCallback calls. loadSplash first destroys any earlier holder, then parses
 * mediaId as an integer and asks the holder for an ad. On success, the ad's view goes to the
 * callback with type code 3. The caller then passes that view to showView, which makes it the only
 * child of a container. destroy releases the holder and clears the field, so the next load starts
 * fresh.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lechuan.midunovel.view.holder.FoxNativeAdHelper;
import com.lechuan.midunovel.view.holder.FoxNativeSplashHolder;
import com.lechuan.midunovel.view.holder.FoxSplashAd;

import common.StringDecoder;

/**
 * 狐狸开屏广告适配器
 * <p>
 * 将狐狸的原生开屏广告对象适配为统一的回调接口
 */
public class FoxSplashAdapter {
    /**
     * Holder from the last load; set in loadSplash and set to null by destroy.
     */
    public FoxNativeSplashHolder splashHolder;

    /**
     * Calls classTag and drops its result, then runs an empty loop of 20 steps.
     */
    private void warmUpLoop() {
        classTag();
        for (int i = 0; i < 20; i++) {}
    }

    /**
     * Calls localTag, then returns the simple name doubled, or the empty name unchanged.
     */
    private String localTagAlt() {
        localTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns the runtime simple name twice, so Ab gives AbAb; an empty name comes back empty.
     */
    private String localTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * 加载开屏
     *
     * @param activity  上下文
     * @param mediaId   广告位ID
     * @param container 开屏容器
     * @param callback  开屏回调
     */
    public void loadSplash(Activity activity, String mediaId, ViewGroup container,final AdCallbacks.SplashCallback callback) {
        // Releasing the old holder first means repeated loads never hold two holders.
        destroy();

        splashHolder = FoxNativeAdHelper.getNativeSplashHolder();
        // Integer.valueOf throws NumberFormatException for a null or non-numeric mediaId, before
        // any listener is registered.
        splashHolder.loadSplashAd(Integer.valueOf(mediaId), new FoxNativeSplashHolder.LoadSplashAdListener() {
            @Override
            public void onAdActivityClose(String s) {

            }

            // A timeout goes to onTimeout, not onError, so callers can tell the two cases apart.
            @Override
            public void onTimeOut() {
                if (callback != null) {
                    callback.onTimeout();
                }
            }

            @Override
            public void onAdClick() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdExposure() {
                if (callback != null) {
                    callback.onExposure(null, null);
                }
            }

            // Closing the ad is reported as a skip.
            @Override
            public void onCloseClick() {
                if (callback != null) {
                    callback.onAdSkip();
                }

            }

            @Override
            public void onFailedToReceiveAd() {

            }

            // Errors carry Integer.MIN_VALUE as the code and the holder's error text as the
            // message.
            @Override
            public void onError(String errCode) {
                if (callback != null) {
                    callback.onError(Integer.MIN_VALUE, errCode);
                }

            }

            // No error text is available here, so the message comes from StringDecoder.
            @Override
            public void onLoadFailed() {
                if (callback != null) {
                    callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                }
            }

            @Override
            public void onReceiveAd() {

            }

            @Override
            public void splashAdSuccess(FoxSplashAd splashAd) {
                // FIT_XY stretches the image to fill the view's full bounds and does not keep its
                // aspect ratio.
                splashAd.setScaleType(ImageView.ScaleType.FIT_XY);
                View view = splashAd.getView();
                // A null view becomes onError, so onReady(3, view) is only ever called with a
                // non-null view.
                if (view != null) {
                    if (callback != null) {
                        callback.onReady(3, view);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    }
                }
            }
        });

    }

    /**
     * Returns false when either argument is null or the object is not a View; otherwise the view
     * replaces whatever the container held.
     */
    public boolean showView(ViewGroup container, Object sdkSplashObject) {
        if (container == null || sdkSplashObject == null) {
            return false;
        }
        if (!(sdkSplashObject instanceof View)) {
            return false;
        }

        View view = (View) sdkSplashObject;
        // 将 view 添加到容器中
        container.removeAllViews();
        container.addView(view);
        return true;
    }


    /**
     * The field is set to null even when the holder already was null, so calls in any order leave
     * no holder behind.
     */
    public void destroy() {
        if (splashHolder != null) {
            splashHolder.destroy();
        }
        splashHolder = null;
    }

    /**
     * Calls classTagBase, then returns the doubled simple name, or an empty name as is.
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

}

/*
 * Wraps the SDK's SplashAd so that one splash ad at a time sits in the splashAd field and its
 * events reach an AdCallbacks.SplashCallback. loadSplash destroys any earlier ad, clears the click
 * flag, then creates and loads a new SplashAd whose inner listener forwards load, failure,
 * exposure, click and dismiss events. showSplash works only after a load, and destroy releases the
 * ad. The adClicked flag is shared between the adapter and its listener to decide how a dismissal
 * is reported.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import common.StringDecoder;

/**
 * 百度开屏广告适配器
 * 将百度的 SplashAd 回调适配为统一的 SplashCallback 回调
 */
public class BaiduSplashAdapter {

    /**
     * Current ad; null before the first load and after destroy, which showSplash checks.
     */
    public SplashAd splashAd;

    /**
     * Set on click and cleared on each load and failure; onAdDismissed reads it to choose
     * onDismissed over onAdSkip.
     */
    public boolean adClicked = false;

    /**
     * Runs an empty loop of 51 steps, then calls classTag and drops its result.
     */
    private void delayLoop() {
        for (int i = 0; i < 51; i++) {}
        classTag();
    }

    /**
     * Calls classTagBase, then returns the simple name written twice, or the empty name unchanged;
     * a class named Ab gives AbAb.
     */
    private String classTag() {
        classTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * 加载开屏广告
     *
     * @param adUnitId    广告位 ID
     * @param timeout     广告超时时间
     * @param callback    加载回调
     */
    public void loadSplash(Activity activity, boolean extraFlag, String adUnitId, int timeout, final AdCallbacks.SplashCallback callback) {
        // Destroying the previous ad before replacing it keeps at most one SplashAd alive per
        // adapter.
        if (splashAd != null){
            splashAd.destroy();
            splashAd = null;
        }
        // Reset so that a click on an earlier ad does not turn this ad's dismissal into
        // onDismissed.
        adClicked = false;

        // The extras carry the timeout as text, extraFlag, and its negation, so the last two
        // values always differ: extraFlag true gives true and false.
        RequestParameters requestParameters = new RequestParameters.Builder()
                                                    .addExtra(StringDecoder.decode(""), String.valueOf(timeout))
                                                    .addExtra(StringDecoder.decode(""), String.valueOf(extraFlag))
                                                    .addExtra(StringDecoder.decode(""), String.valueOf(!extraFlag)).build();


        //声明开屏实例，并设置广告状态监听器listener
        splashAd = new SplashAd(activity, adUnitId, requestParameters, new BaiduSplashListener(callback));

        // Results arrive later through the listener; onReady fires from onADLoaded.
        splashAd.load();

    }

    public void destroy() {
        if (splashAd != null){
            splashAd.destroy();
            splashAd = null;
        }
    }

    /**
     * The ad shown is the one held in splashAd, not splashAdObj; false means nothing is loaded or
     * it was destroyed.
     */
    public boolean showSplash(ViewGroup container, Object splashAdObj) {
        if (splashAd == null){
            return false;
        }
        // 展示开屏到传入的 ViewGroup 中
        splashAd.show(container);
        return true;
    }

    public String classTagBase() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    /**
     * 百度开屏广告事件监听
     */
    private class BaiduSplashListener implements SplashInteractionListener {

        public BaiduSplashListener(AdCallbacks.SplashCallback callback) {
            this.callback = callback;
        }

        private AdCallbacks.SplashCallback callback;

        /**
         * Ready is reported with type code 2 and no view, because the SDK draws into the container
         * itself in showSplash.
         */
        @Override
        public void onADLoaded() {
            if(callback != null){
                callback.onReady(2, null);
            }
        }

        @Override
        public void onLpClosed() {

        }

        @Override
        public void onAdFailed(String reason) {
            if (callback == null) return;
            adClicked = false;
            callback.onError(Integer.MIN_VALUE, reason);
        }

        @Override
        public void onAdPresent() {
            if(callback != null){
                callback.onExposure(null, null);
            }
        }

        @Override
        public void onAdClick() {
            adClicked = true;
            if(callback != null){
                callback.onAdClicked();
            }
        }

        /**
         * A close after a click becomes onDismissed, otherwise onAdSkip; loading, presenting, then
         * closing without a click gives onAdSkip.
         */
        @Override
        public void onAdDismissed() {
            if (callback == null) return;
            if (adClicked) {
                callback.onDismissed();
            } else {
                callback.onAdSkip();
            }
        }

        @Override
        public void onAdCacheFailed() {

        }

        @Override
        public void onAdCacheSuccess() {

        }
    }

}

/*
 * Wraps a FoxTbScreen ad for a numeric slot id. loadAd destroys any earlier screen, parses the
 * slot id, creates a new screen with a listener and requests the ad. The listener sets loaded and
 * loadTimeMs when the ad arrives, and clears them on failure, exposure or close. isReady needs the
 * screen, the loaded flag and an age of at most 30 minutes; show then calls loadAd again on the
 * same screen with the stored slot id.
 */
package ad.vendor.adapter;

import android.app.Activity;

import com.lechuan.midunovel.view.FoxListener;
import com.lechuan.midunovel.view.FoxTbScreen;

import cui.StringDecoder;

public class InterstitialAdLoader {

    public FoxTbScreen screen;
    /**
     * Parsed by loadAd and reused by show.
     */
    public int adSlotId;
    public boolean loaded = false;
    public long loadTimeMs = 0;

    // 加载后广告的有效时长（30 分钟）
    public static final long VALID_DURATION_MS = 1800000L;

    /**
     * The activity argument is not stored; the screen is created later in loadAd.
     */
    public InterstitialAdLoader(Activity activity) {
    }

    public InterstitialAdLoader() {
    }

    /**
     * adCount, width and height are not passed on; only the activity, slot id and callback reach
     * loadAd.
     */
    public void load(Activity activity, String adSlotIdStr, int adCount, int width, int height, AdCallbacks.InterstitialAdCallback callback) {
        loadAd(activity, adSlotIdStr, callback);
    }

    private void notifyError(int code, String message, AdCallbacks.FullScreenAdCallback callback) {
        resetState();
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    private void resetState() {
        loaded = false;
        loadTimeMs = 0;
    }

    private String getSimpleNameTag() {
        getSimpleNameTagChecked();
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }

    private void warmUpLoop() {
        for (int k = 0; k < 16; k++) {
        }

        getSimpleNameTag();
    }

    /**
     * Called at the start of loadAd, so at most one screen is alive per loader.
     */
    public void destroy() {
        resetState();
        if (screen != null) {
            screen.destroy();
            screen = null;
        }
    }

    public void loadAd(Activity activity, String adSlotIdStr, final AdCallbacks.FullScreenAdCallback callback) {
        destroy();
        // A non-numeric string makes Integer.valueOf throw NumberFormatException after destroy has
        // run, which leaves screen null.
        adSlotId = Integer.valueOf(adSlotIdStr);
        screen = new FoxTbScreen(activity);
        screen.setAdListener(createListener(callback));
        screen.loadAd(adSlotId);
    }

    public boolean show(Activity activity) {
        if (!isReady()) {
            return false;
        }
        // Display is triggered by calling loadAd again on the loaded screen with the stored slot
        // id.
        screen.loadAd(adSlotId);
        return true;
    }

    public boolean isReady() {
        long elapsed = System.currentTimeMillis() - loadTimeMs;
        boolean notExpired = elapsed <= VALID_DURATION_MS;
        return screen != null && loaded && notExpired;
    }

    public String getSimpleNameTagChecked() {
        getSimpleNameTagBase();
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }

    public String getSimpleNameTagBase() {
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }

    private void idleSpin() {
        for (int i = 0; i < 55; i++) {
        }
    }

    private FoxListener createListener(final AdCallbacks.FullScreenAdCallback callback) {
        return new FoxListener() {
            @Override
            public void onFailedToReceiveAd() {
                // Both failure events report the same code, Integer.MIN_VALUE.
                notifyError(Integer.MIN_VALUE, StringDecoder.decode(""), callback);
            }

            @Override
            public void onReceiveAd() {
                // onLoaded fires before loaded is set, so isReady is still false inside onLoaded;
                // onAdReady fires after the flag and timestamp are set.
                if (callback != null) {
                    callback.onLoaded();
                }
                loaded = true;
                loadTimeMs = System.currentTimeMillis();
                if (callback != null) {
                    callback.onAdReady();
                }
            }

            @Override
            public void onLoadFailed() {
                notifyError(Integer.MIN_VALUE, StringDecoder.decode(""), callback);
            }

            @Override
            public void onAdActivityClose(String msg) {
                resetState();
                if (callback != null) {
                    callback.onAdDismiss();
                }
            }

            // A close click changes nothing; dismissal is reported only through onAdActivityClose.
            @Override
            public void onCloseClick() {
            }

            @Override
            public void onAdClick() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdExposure() {
                // Exposure clears the ready state, so show returns false afterwards until a new ad
                // is received.
                resetState();
                if (callback != null) {
                    callback.onAdShow(null, null);
                }
            }
        };
    }

}

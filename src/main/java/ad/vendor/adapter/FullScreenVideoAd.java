/*
 * Wraps one TTVfSdk full-screen video ad from load to display. The constructor creates a
 * TTVfNative for the activity. loadAd then requests a slot sized to the screen in dp, and its
 * listener stores the returned TTFullVideoObject, registers it with AdRegistry and attaches
 * download and interaction listeners. Only the cache callback sets loaded and loadTimeMs, and
 * isReady needs those and the object, with an age of at most one hour. Showing, closing, skipping,
 * errors and release all clear that state, so each loaded ad can be shown once before the next
 * load.
 */
package ad.vendor.adapter;

import android.app.Activity;

import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;

import cui.AdRegistry;
import cui.DownloadTracker;
import cui.ScreenUtils;
import cui.StringDecoder;

public class FullScreenVideoAd {

    /**
     * Set by onFullVideoVsLoad and kept after display; show needs it non-null, but readiness also
     * depends on loaded.
     */
    public TTFullVideoObject fullVideoObject;
    /**
     * loaded and loadTimeMs change together; a loadTimeMs of 0 always pairs with loaded false.
     */
    public boolean loaded = false;
    public long loadTimeMs = 0;

    // 加载后广告的有效时长（1 小时）
    public static final long VALID_DURATION_MS = 3600000L;

    /**
     * Created in the constructor and set to null by release, so loadAd must not be called on this
     * instance after release.
     */
    public TTVfNative vfNative;

    public FullScreenVideoAd(Activity activity) {
        vfNative = TTVfSdk.getVfManager().createVfNative(activity);
    }

    /**
     * Clears the ready state before reporting, so isReady is false while the error callback runs.
     */
    private void notifyError(int code, String message, AdCallbacks.FullScreenAdCallback callback) {
        resetState();
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    private void attachInteractionListener(TTFullVideoObject fullVideo, AdCallbacks.FullScreenAdCallback callback) {
        fullVideo.setFullScreenVideoAdInteractionListener(new TTFullVideoObject.FullVideoVsInteractionListener() {

            @Override
            public void onClose() {
                resetState();
                if (callback != null) {
                    callback.onAdDismiss();
                }
            }

            @Override
            public void onShow() {
                // Resetting on show makes isReady false at once, so a second show call returns
                // false for the same object.
                resetState();
                if (callback != null) {
                    callback.onAdShow(null, null);
                }
            }

            @Override
            public void onSkippedVideo() {
                resetState();
                if (callback != null) {
                    callback.onAdSkip();
                }
            }

            // Clicks are forwarded without touching the ready state.
            @Override
            public void onVideoBarClick() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
            }
        });
    }

    private TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // Only finished downloads and installs are passed to DownloadTracker; the other
                // download events are ignored.
                DownloadTracker.getInstance().recordDownloadFinished(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                DownloadTracker.getInstance().recordInstalled(appName);
            }

            @Override
            public void onIdle() {
            }
        };
    }

    private void resetState() {
        loaded = false;
        loadTimeMs = 0;
    }

    /**
     * Clears the ready state and drops both SDK references; a new instance is needed before
     * loading again.
     */
    public void release() {
        resetState();
        if (fullVideoObject != null) {
            fullVideoObject = null;
        }
        vfNative = null;
    }

    public void loadAd(Activity activity, String codeId, boolean AsIncent, AdCallbacks.FullScreenAdCallback callback) {
        VfSlot.Builder slotBuilder = new VfSlot.Builder().setCodeId(codeId);
        // The screen size is converted from px to dp, and both values are passed as the accepted
        // express view size.
        float width = ScreenUtils.pxToDp(activity, ScreenUtils.getScreenWidth(activity));
        float height = ScreenUtils.pxToDp(activity, ScreenUtils.getScreenHeight(activity));

        VfSlot vs = slotBuilder.setExpressViewAcceptedSize(width, height)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        vfNative.loadFullVideoVs(vs, new TTVfNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                notifyError(code, message, callback);
            }

            @Override
            public void onFullVideoCached() {
                // This guard stops a repeated cache callback from moving the timestamp forward or
                // firing onAdReady twice.
                if (!loaded) {
                    loaded = true;
                    loadTimeMs = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onAdReady();
                    }
                }
            }

            @Override
            public void onFullVideoVsLoad(TTFullVideoObject fullVideo) {
                // A null object is reported through notifyError with the code Integer.MIN_VALUE.
                if (fullVideo == null) {
                    notifyError(Integer.MIN_VALUE, StringDecoder.decode(""), callback);
                    return;
                }

                // The old ready state is cleared first, so the new object only counts as ready
                // once onFullVideoCached follows; this relies on the SDK calling the load callback
                // before the cache callback.
                resetState();
                fullVideoObject = fullVideo;
                AdRegistry.getInstance().register(activity, fullVideoObject);

                // Listeners are attached before onLoaded, so the callback sees a fully wired
                // object.
                fullVideoObject.setDownloadListener(createDownloadListener());
                attachInteractionListener(fullVideoObject, callback);

                if (callback != null) {
                    callback.onLoaded();
                }
            }

            // This overload is ignored; readiness comes only from the no-argument
            // onFullVideoCached.
            @Override
            public void onFullVideoCached(TTFullVideoObject cached) {
            }
        });
    }

    public boolean show(Activity activity) {
        // When not ready, nothing is passed to the SDK and the caller gets false.
        if (!isReady()) {
            return false;
        }
        fullVideoObject.showFullVideoVs(activity);
        return true;
    }

    public boolean isReady() {
        // Example: an ad cached at time T is ready up to T+3600000 ms, since the check uses <=,
        // and expires at T+3600001.
        long elapsed = System.currentTimeMillis() - loadTimeMs;
        boolean notExpired = elapsed <= VALID_DURATION_MS;
        return fullVideoObject != null && loaded && notExpired;
    }

    public void warmUp() {
        for (int i = 0; i < 76; i++) {
        }
        getSimpleNameTag();
    }

    private void idleSpin() {
        for (int i = 0; i < 43; i++) {
        }
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleSpinExtra() {
        for (int t = 0; t < 67; t++) {
        }
    }

    private String getSimpleNameTag() {
        String simple = getClass().getSimpleName();
        if (simple.isEmpty()) {
            return simple;
        }
        return simple + simple;
    }

    private String getSimpleNameTagChecked() {
        getSimpleNameTagSafe();
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }

    public String getSimpleNameTagSafe() {
        String simple = getClass().getSimpleName();
        if (simple.isEmpty()) {
            return simple;
        }
        return simple + simple;
    }

}

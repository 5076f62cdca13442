/*
 * Singleton that asks AdManager for one ad from the "native" slot, loaded against the current top
 * activity, and reduces the answer to a single view or null for the callback. Every shown path
 * answers the callback: no activity, a load error, or a load result.
 */
package core.app.runtime.base;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import cui.AdLoader;
import cui.AdManager;
import cui.ResultCallback;

/** Native ad views for the pager's ad pages: one is asked of the ad layer over the top activity. */
public final class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    /** Answers the first ad view of the "native" slot, or null when there is none. */
    public void requestAdView(final ResultCallback<View> callback) {
        Activity top = ActivityUtils.getTopActivity();
        // With no activity to load against, the caller gets null at once, before this method
        // returns.
        if (top == null) {
            callback.onResult(null);
            return;
        }
        AdManager.INSTANCE.loadNativeAd(top, AdManager.slot("native"), 1, new AdLoader.AdLoadListener() {
            @Override
            public void onLoaded(List<View> views) {
                // Only the first view is used; a null or empty list also answers null.
                callback.onResult(views == null || views.isEmpty() ? null : views.get(0));
            }

            @Override
            public void onError(int code, String message) {
                callback.onResult(null);
            }

            @Override
            public void onShow(View view) {
            }

            @Override
            public void onClick(View view) {
            }
        });
    }
}

/*
 * Requests one native ad from AdsgreatSDK for a code id and turns it into a one-element
 * NativeAdData list for the callback. Only the failure and success events do anything. A failure
 * passes the SDK's error text with code Integer.MIN_VALUE, and a success whose ad is not an
 * AdvanceNative becomes an error. The loader keeps no fields, so every call is independent.
 */
package ad.vendor.adapter;

import android.app.Activity;

import com.adsgreat.base.callback.AdEventListener;
import com.adsgreat.base.core.AGNative;
import com.adsgreat.base.core.AdsgreatSDK;
import com.adsgreat.base.core.AdvanceNative;
import com.adsgreat.base.vo.AdsVO;

import cui.NativeAdData;
import cui.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class NativeFeedAdLoader {

    /**
     * widthDp is not passed to the SDK.
     */
    public void loadNativeAd(Activity activity, String codeId, int widthDp,
                             final AdCallbacks.NativeAdCallback callback) {
        AdsgreatSDK.getNativeAd(codeId, activity, new AdEventListener() {
            @Override
            public void onReceiveAdFailed(AGNative nativeAd) {
                // The message stays empty when the SDK passes a null ad.
                String msg = "";
                if (nativeAd != null) {
                    msg = nativeAd.getErrorsMsg();
                }
                if (callback != null) {
                    callback.onError(Integer.MIN_VALUE, msg);
                }
            }

            @Override
            public void onReceiveAdVoSucceed(AdsVO adsVO) {
            }

            @Override
            public void onLandpageShown(AGNative agNative) {
            }

            @Override
            public void onAdClosed(AGNative agNative) {
            }

            @Override
            public void onAdClicked(AGNative agNative) {
            }

            @Override
            public void onReceiveAdSucceed(AGNative nativeAd) {
                // The instanceof test also rejects null, so both a missing ad and any other
                // AGNative type become an error.
                if (nativeAd == null || !(nativeAd instanceof AdvanceNative)) {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    }
                    return;
                }
                AdvanceNative advanceNative = (AdvanceNative) nativeAd;

                // Exactly one NativeAdData is built from the title, description, icon, a single
                // image URL and the button text.
                List<NativeAdData> list = new ArrayList<>();
                NativeAdData data = new NativeAdData();
                data.setCodeId(codeId);
                data.setPlatform(6);
                data.setAdType(1);
                String title = advanceNative.getTitle();
                String desc = advanceNative.getDesc();
                String iconUrl = advanceNative.getIconUrl();
                List<String> imageUrls = new ArrayList<>();
                imageUrls.add(advanceNative.getImageUrl());
                // The AdvanceNative itself is passed along with the text fields, so it stays
                // reachable from the data object.
                data.setContent(title, desc, "", iconUrl, imageUrls, advanceNative.getButtonStr(), null, 3, advanceNative);
                list.add(data);
                if (callback != null) {
                    callback.onAdsLoaded(list);
                }
            }
        });
    }

    private String getSimpleNameTagA() {
        getSimpleNameTagB();  // 调用无意义方法
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }

    public String getSimpleNameTagB() {
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }

    public String getSimpleNameTagC() {
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;
        }
        return simpleName;
    }

    public void reset() {
    }

    private void warmUp() {
        getSimpleNameTagC();  // 调用无意义方法
        for (int i = 0; i < 64; i++) {
        }
        getSimpleNameTagA();  // 调用无意义方法
    }

    private void idleWait() {
        for (int x = 0; x < 76; x++) {
        }
    }

    private void idleSpin() {
        for (int k = 0; k < 76; k++) {
        }
    }

    public void idleDelay() {
        for (int n = 0; n < 50; n++) {
        }
    }
}

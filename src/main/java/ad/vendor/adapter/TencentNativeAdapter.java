/*
 * Requests a batch of unified native ads and converts each returned NativeUnifiedADData into an
 * AdItemData before handing the list to an AdCallbacks.NativeAdCallback. loadFeed builds a
 * listener, creates a NativeUnifiedAD for the ad unit and asks it for size ads; results arrive
 * later in onADLoaded or onNoAD. Each item records the ad unit, render type 1, a pattern code from
 * mapPattern, text fields, the icon, image URLs chosen by pattern type, and the SDK ad object.
 * release only drops the reference to the loader.
 */
package ad.vendor.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import common.AdItemData;
import common.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯原生广告适配器
 */
public class TencentNativeAdapter {

    /**
     * Loader from the latest loadFeed; replaced on each call and cleared by release.
     */
    public NativeUnifiedAD nativeAd;

    public void loadFeed(Activity activity, String appId, String adUnitId, int size, final AdCallbacks.NativeAdCallback listener) {
        if (nativeAd != null) {
            nativeAd = null;
        }

        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list is reported as an error with an empty message, never as an
                // empty onLoaded.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                List adList = new ArrayList<>();
                // One AdItemData per ad, in the order the SDK returned them.
                for (NativeUnifiedADData ad : list) {
                    AdItemData adItemData = new AdItemData();
                    adItemData.setAdUnitId(adUnitId);
                    adItemData.setRenderType(1);
                    // The SDK pattern is translated by mapPattern; for example, SDK pattern 2 is
                    // stored as 4.
                    adItemData.setPatternType(mapPatternOf(TencentNativeAdapter.this, ad.getAdPatternType()));

                    String title = ad.getTitle();
                    String desc = ad.getDesc();

                    boolean isAppAd = ad.isAppAd();
                    // This local patternType is separate from the one set above: 2 for app ads, 3
                    // otherwise, and it is what setContent receives.
                    int patternType = 3;
                    if (isAppAd) {
                        patternType = 2;
                    }
                    // Source is empty and reason is null for every item.
                    String source = "";
                    String reason = null;

                    String callToAction = ad.getCTAText();

                    // 图片地址
                    String iconUrl = ad.getIconUrl();
                    String imageUrl = ad.getImgUrl();

                    List<String> imageUrlList = new ArrayList<>();

                    // Patterns 4 and 1 use the single main image, added only when it is non-empty;
                    // any other pattern copies the whole image list, which may leave the list
                    // empty.
                    if (4 == ad.getAdPatternType()) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            imageUrlList.add(ad.getImgUrl());
                        }
                    } else if (1 == ad.getAdPatternType()) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            imageUrlList.add(ad.getImgUrl());
                        }
                    } else {
                        List<String> urlList = ad.getImgList();
                        if (urlList != null && !urlList.isEmpty()) {
                            imageUrlList.addAll(urlList);
                        }
                    }

                    // The SDK ad object itself is stored with the item as the last argument.
                    adItemData.setContent(title, desc, source, iconUrl, imageUrlList, callToAction, reason, patternType, ad);
                    adList.add(adItemData);
                }

                if (listener != null) {
                    listener.onLoaded(adList);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // These defaults apply only when adError is null: code Integer.MAX_VALUE and a
                // StringDecoder message; otherwise the SDK's code and text are used.
                int code = Integer.MAX_VALUE;
                String message = StringDecoder.decode("ACF+AC50");
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMsg();
                }

                if (listener != null) {
                    listener.onError(code, message);
                }

            }
        };

        // The new loader replaces any earlier one in nativeAd.
        nativeAd = new NativeUnifiedAD(activity, adUnitId, adListener);

        // size is the number of ads requested in this batch.
        nativeAd.loadData(size);
    }

    public void release() {
        nativeAd = null;
    }

    /**
     * Maps SDK pattern types to internal codes: 1 and 4 give 1, 2 gives 4, and 3 stays 3; any
     * other value, such as 0 or 5, gives 0.
     */
    private int mapPattern(int p) {

        int type;
        switch (p) {
            case 1:
            case 4:
                type = 1;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 3;
                break;
            default:
                type = 0;
        }
        return type;
    }

    /**
     * Static route to the private mapPattern, called from the anonymous listener with
     * TencentNativeAdapter.this.
     */
    public static int mapPatternOf(TencentNativeAdapter tencentNativeAdapter, int i) {
        return tencentNativeAdapter.mapPattern(i);
    }
}

// Stand-in for the Adsgreat ad SDK: events of a native ad.
package com.adsgreat.base.callback;

import com.adsgreat.base.core.AGNative;
import com.adsgreat.base.vo.AdsVO;

public interface AdEventListener {
    /** The request failed; the ad carries the message. */
    void onReceiveAdFailed(AGNative nativeAd);

    /** The ad's raw record is received (not sent by this stand-in). */
    void onReceiveAdVoSucceed(AdsVO adsVO);

    /** The ad's landing page is shown (not sent by this stand-in). */
    void onLandpageShown(AGNative nativeAd);

    /** The ad was closed (not sent by this stand-in). */
    void onAdClosed(AGNative nativeAd);

    /** The ad was clicked (not sent by this stand-in). */
    void onAdClicked(AGNative nativeAd);

    /** The ad is received. */
    void onReceiveAdSucceed(AGNative nativeAd);
}

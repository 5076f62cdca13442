// Stand-in for the Adsgreat ad SDK: events of a native ad (names as the SDK's build gives them).
package com.adsgreat.base.callback;

import com.adsgreat.base.core.AGNative;
import com.adsgreat.base.vo.AdsVO;

public interface AdEventListener {
    /** The request failed; the ad carries the message. */
    void OooO0Oo(AGNative nativeAd);

    void OooO0o(AdsVO adsVO);

    void OooO0OO(AGNative nativeAd);

    void OooO0O0(AGNative nativeAd);

    void OooO00o(AGNative nativeAd);

    /** The ad is received. */
    void OooO0o0(AGNative nativeAd);
}

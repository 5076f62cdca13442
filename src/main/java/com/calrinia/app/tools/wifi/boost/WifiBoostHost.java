package com.calrinia.app.tools.wifi.boost;

import android.os.Bundle;

import ad.vendor.adapter.FullScreenVideoAd;

/** The activity that shows WifiBoostFragment and takes its result. */
public interface WifiBoostHost {

    /** The loaded full video ad waiting to be shown before the result, or null. */
    FullScreenVideoAd getFullVideoAd();

    /** Shows the pending ad, then the result once the ad is closed. */
    void onShowFullVideoAd(Bundle result, FullScreenVideoAd ad);

    /** Shows the result; its text is under "extra_result_desc". */
    void onShowResultFragment(Bundle result);
}

// Stand-in for the Fox ad SDK: events of an interstitial screen.
package com.lechuan.midunovel.view;

public interface FoxListener {
    /** No ad for the request. */
    void onFailedToReceiveAd();

    /** The ad is received. */
    void onReceiveAd();

    /** The ad failed. */
    void onLoadFailed();

    /** The ad was closed. */
    void onAdActivityClose(String msg);

    /** The ad's close button was clicked (not sent by this stand-in). */
    void onCloseClick();

    /** The ad was clicked. */
    void onAdClick();

    /** The ad is shown. */
    void onAdExposure();
}

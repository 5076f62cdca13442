// Stand-in for the Fox ad SDK: events of an interstitial screen (names as the SDK's build gives them).
package com.lechuan.midunovel.view;

public interface FoxListener {
    /** No ad for the request. */
    void OooO0o0();

    /** The ad is received. */
    void OooO0oO();

    /** The ad failed. */
    void OooO0o();

    /** The ad was closed. */
    void OooO00o(String msg);

    /** The ad's page was opened. */
    void OooO0Oo();

    /** The ad was clicked. */
    void OooO0O0();

    /** The ad is shown. */
    void OooO0OO();
}

// Stand-in for the content SDK's home swipe controller: whether it takes taps, and where a taken tap goes.
package com.kwad.components.ct.home.swipe;

public class SwipeController {
    private boolean tapEnabled;

    public boolean isTapEnabled() {
        return tapEnabled;
    }

    public void setTapEnabled(boolean tapEnabled) {
        this.tapEnabled = tapEnabled;
    }

    /** A tap on a page that the home handles; the home page beyond this stand-in reacts to it. */
    public void handleTap() {
    }
}

// Stand-in for the content SDK's home swipe controller: swipe progress from 0 to 1.
package com.kwad.components.ct.home.swipe;

public interface SwipeListener {
    void onSwipeProgress(float swipeRate);
}

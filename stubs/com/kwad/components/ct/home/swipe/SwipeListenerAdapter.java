// Stand-in for the content SDK's home swipe controller: a SwipeListener that ignores every call.
package com.kwad.components.ct.home.swipe;

public class SwipeListenerAdapter implements SwipeListener {
    @Override
    public void onSwipeProgress(float swipeRate) {
    }
}

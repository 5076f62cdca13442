/*
 * Shows or hides a dismiss overlay with single taps on the video container, and skips a tap that
 * lands within the jump-tap timeout after a double tap. onCreate looks up both views, so it must
 * run before onBind uses them. onBind registers a page listener and a fresh gesture detector, and
 * onUnbind removes them. The overlay is reset to visible on bind, on unbind and whenever the page
 * becomes visible.
 */
package com.kwad.components.ct.wallpaper.presenter;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.kwad.components.core.listener.PageStateListener;
import com.kwad.components.core.listener.PageStateListenerAdapter;
import com.kwad.components.ct.detail.DetailBasePresenter;
import com.kwad.components.ct.widget.KsAdFrameLayout;
import com.kwad.sdk.R;

public final class WallpaperPresenter extends DetailBasePresenter {
    private KsAdFrameLayout videoContainer;
    private GestureDetector mGestureDetector;

    public View dismissLayout;

    private PageStateListener pageStateListener = new PageStateListenerAdapter() {
        @Override
        public final void onPageVisible() {
            dismissLayout.setVisibility(View.VISIBLE);
        }
    };

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean consumeDoubleTap = false;
        public long lastDoubleTapTime = 0;

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            consumeDoubleTap = false;
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            // Stores the double-tap time, which onSingleTapConfirmed compares against to ignore a
            // tap that follows it.
            lastDoubleTapTime = SystemClock.elapsedRealtime();
            return consumeDoubleTap;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            View view;
            // Single taps arriving right after a double tap do not toggle the dismiss layout
            boolean tooSoon = SystemClock.elapsedRealtime() - lastDoubleTapTime < ((long) ViewConfiguration.getJumpTapTimeout());
            // With a 300 ms timeout, a tap 100 ms after a double tap returns false and leaves the
            // overlay as it is. If lastDoubleTapTime is 0, the difference equals the time since
            // boot, so the tap goes through.
            if (!tooSoon) {
                // Clearing the timestamp stops one double tap from blocking later taps.
                lastDoubleTapTime = 0;
                consumeDoubleTap = false;
                int visibility = View.VISIBLE;
                if (dismissLayout.getVisibility() == View.VISIBLE) {
                    view = dismissLayout;
                    visibility = View.GONE;
                } else {
                    view = dismissLayout;
                }
                view.setVisibility(visibility);
                return true;
            }
            return false;
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        // Lets onPageVisible show the overlay again; onUnbind removes the same listener instance.
        callerContext.pageListeners.add(pageStateListener);
        dismissLayout.setVisibility(View.VISIBLE);
        mGestureDetector = new GestureDetector(getContext(), gestureListener);
        // onUnbind removes this exact detector instance, so it must be stored in the field.
        videoContainer.addGestureDetector(mGestureDetector);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        videoContainer = (KsAdFrameLayout) findViewById(R.id.ksad_video_container);
        videoContainer.setClickable(true);
        dismissLayout = findViewById(R.id.ksad_wallpaper_dismiss_layout);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        dismissLayout.setVisibility(View.VISIBLE);
        callerContext.pageListeners.remove(pageStateListener);
        videoContainer.removeGestureDetector(mGestureDetector);
    }
}

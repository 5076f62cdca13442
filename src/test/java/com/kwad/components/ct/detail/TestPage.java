/*
 * Builds a Robolectric activity showing the detail-page layout and sends synthetic down/up touch
 * pairs to a view. Between presses it advances the paused main looper in fake time, so gesture
 * timeouts run out without real waiting. Call root before any tap, because it moves the clock
 * forward first. tap then waits out the double-tap window, while doubleTap sends its two presses
 * 100 ms apart.
 */
package com.kwad.components.ct.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.R;

import org.robolectric.Robolectric;

import java.time.Duration;

/** A detail page in an activity, and taps on its video container as a finger gives them. */
public final class TestPage {
    /** The page's root view, on a device up for longer than the jump-tap timeout. */
    public static View root() {
        // Moving the clock forward before the activity exists means the first press is stamped
        // with an uptime of at least 1000 ms, not one near zero.
        idle(1000);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.ksad_detail_page);
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A single tap, then the wait for the gesture detector to confirm it. */
    public static void tap(View view) {
        press(view);
        // 350 ms is longer than the platform's default 300 ms double-tap timeout, so a detector's
        // delayed single-tap confirmation runs before the caller goes on.
        idle(350);
    }

    public static void doubleTap(View view) {
        press(view);
        // The two presses are 100 ms apart, inside the double-tap window, so they count as one
        // double tap; nothing idles afterwards, so the caller's next step runs straight after the
        // second press.
        idle(100);
        press(view);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void press(View view) {
        // Both events carry the same down and event time, so each press is a zero-length touch at
        // (10, 10) in the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}

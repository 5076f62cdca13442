/*
 * Static helper that builds and starts a linear full-turn rotation on a view, with an optional end
 * listener.
 */
package com.helpers.app.common.util.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** View animations of the boost screens. */
public final class AnimationUtils {

    /** Told when an animation has ended. */
    public interface IAnimationListener {
        void onAnimationEnd();
    }

    private AnimationUtils() {
    }

    /** Turns the view once round in duration ms (endlessly when repeat), then tells the listener. */
    public static void rotateAnim(View view, long duration, boolean repeat,
            IAnimationListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(duration);
        // Linear, so the speed stays even across repeats instead of easing in and out on every
        // turn.
        animator.setInterpolator(new LinearInterpolator());
        if (repeat) {
            // With INFINITE repeats the animation never ends by itself, so the listener is called
            // only if the animator is ended or cancelled elsewhere.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // A null listener just means no end callback.
        if (listener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }
            });
        }
        animator.start();
    }
}

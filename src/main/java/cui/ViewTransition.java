/*
 * Declares the Animator callback that receives the view to animate.
 */
package cui;

import android.view.View;

/**
 * A transition that runs an animation on the target view.
 */
public class ViewTransition<R> {

    public interface Animator {
        void animate(View view);
    }
}

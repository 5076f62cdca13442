/*
 * A TransitionFactory for any resource type, keeping the one Animator given at construction.
 */
package cui;

/**
 * Builds view transitions that run the given animator.
 */
public class ViewTransitionFactory implements TransitionFactory<Object> {
    private final ViewTransition.Animator animator;

    public ViewTransitionFactory(ViewTransition.Animator animator) {
        this.animator = animator;
    }
}

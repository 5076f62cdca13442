/*
 * Hands out one shared TransitionFactory for every type R; the interface has no methods, so the
 * unchecked cast cannot fail at runtime.
 */
package cui;

/**
 * The transition that shows a resource at once, without animating it.
 */
public class NoTransition<R> {
    private static final TransitionFactory<?> FACTORY = new TransitionFactory<Object>() {
    };

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) FACTORY;
    }
}

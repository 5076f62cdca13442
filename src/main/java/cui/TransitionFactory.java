package cui;

/**
 * Chooses the transition a loaded resource of type R is shown with; the request keeps one.
 */
public interface TransitionFactory<R> {
}

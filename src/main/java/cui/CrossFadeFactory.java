/*
 * A transition factory that stores a fixed cross-fade duration, set once in the constructor.
 */
package cui;

/**
 * Fades a new resource in over the old one for the given duration in milliseconds.
 */
public class CrossFadeFactory implements TransitionFactory<Object> {
    private final int duration;

    public CrossFadeFactory(int duration) {
        this.duration = duration;
    }
}

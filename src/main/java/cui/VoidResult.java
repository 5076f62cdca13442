/*
 * Has only a private constructor, so no code outside it can make one.
 */
package cui;

/** The "nothing" a tap action gives back. */
public final class VoidResult {
    private VoidResult() {
    }
}

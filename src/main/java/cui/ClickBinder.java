/*
 * Declares Action, a function from a view to a VoidResult, and a static bind that hands a view to
 * an action.
 */
package cui;

import android.view.View;

/** Hands a tap on a view to its action. */
public final class ClickBinder {
    private ClickBinder() {
    }

    public interface Action {
        VoidResult invoke(View view);
    }

    public static void bind(View view, Action action) {
        action.invoke(view);
    }
}

/*
 * A base listener that dialogs such as ExitDialog call for confirm, cancel, action and back.
 * Subclasses override only the buttons they handle.
 */
package cui;

import android.app.Dialog;
import android.view.View;

/** The buttons of the app's dialogs; every method does nothing unless overridden. */
public class DialogListener {
    public void confirm(Dialog dialog) {
    }

    public void cancel(Dialog dialog) {
    }

    public void actionClick(View view, int action, Dialog dialog) {
    }

    public void clickBack() {
    }
}

/*
 * An alert dialog with the exit message and OK and Cancel buttons, which call the listener's
 * confirm or cancel with this dialog. The listener starts as a do-nothing DialogListener, so the
 * buttons do nothing before setListener is called. The lambdas read the field only when tapped, so
 * a later setListener still takes effect.
 */
package cui;

import android.app.AlertDialog;
import android.awall.projects.ctstream.R;
import android.content.Context;

/** Asks whether to leave the app: confirm and cancel go to the listener. */
public class ExitDialog extends AlertDialog {
    private DialogListener listener = new DialogListener();

    public ExitDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.exit_message));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> listener.confirm(this));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> listener.cancel(this));
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}

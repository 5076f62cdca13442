/*
 * Wires agree, refuse and any cancel by back key or outside tap to a DialogListener that
 * setListener can swap.
 */
package cui;

import android.app.AlertDialog;
import android.awall.projects.ctstream.R;
import android.content.Context;

/** The first-run privacy notice: agree (confirm) or refuse (cancel) go to the listener. */
public class PrivacyDialog extends AlertDialog {
    private DialogListener listener = new DialogListener();

    public PrivacyDialog(Context context, boolean cancelable) {
        super(context);
        // When cancelable is false, back cannot cancel the notice, so clickBack is never reached.
        setCancelable(cancelable);
        setMessage(context.getString(R.string.privacy_message));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> listener.confirm(this));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> listener.cancel(this));
        setOnCancelListener(d -> listener.clickBack());
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}

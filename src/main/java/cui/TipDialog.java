/*
 * An alert with one OK button that dismisses it; callers set the message themselves.
 */
package cui;

import android.app.AlertDialog;
import android.content.Context;

/** A message with an OK button. */
public class TipDialog extends AlertDialog {
    public TipDialog(Context context) {
        super(context);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> dismiss());
    }
}

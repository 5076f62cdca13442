/*
 * An alert dialog with the exit message and OK and Cancel buttons, wired at construction to the
 * callback's onConfirm and onCancel. This class never calls onFailed; callers such as
 * AppRouter.Ads use it when no dialog is built.
 */
package cui;

import android.app.AlertDialog;
import android.awall.projects.ctstream.R;
import android.content.Context;

/** The exit prompt of the ad route: confirm and cancel go to its callback. */
public class ExitPrompt extends AlertDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();

        void onFailed(String message);
    }

    public ExitPrompt(Context context, Callback callback) {
        super(context);
        setMessage(context.getString(R.string.exit_message));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> callback.onConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> callback.onCancel());
    }
}

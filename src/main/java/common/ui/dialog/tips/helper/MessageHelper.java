/*
 * Static helper that builds a new TipDialog on every call, sets its title, message and
 * cancelability, and shows it at once.
 */
package common.ui.dialog.tips.helper;

import android.content.Context;

import cui.TipDialog;

/** Shows a tip: a title, a message and an OK button. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void showMessage(Context context, String message, String title, boolean cancelable) {
        TipDialog dialog = new TipDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}

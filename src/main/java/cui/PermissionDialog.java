/*
 * Shows the permission names joined by commas in its message and passes each button click, with
 * the dialog itself, to the listener.
 */
package cui;

import android.app.Activity;
import android.app.AlertDialog;
import android.awall.projects.ctstream.R;
import android.text.TextUtils;

import wallpaper.permission.model.Permission;

/** Tells which permissions the app asks for; confirm and cancel go to the listener. */
public class PermissionDialog extends AlertDialog {
    /**
     * A plain DialogListener until setListener replaces it, so a click before then still has a
     * target.
     */
    private DialogListener listener = new DialogListener();

    public PermissionDialog(Activity activity, Permission[] permissions, int mode) {
        super(activity);
        // TextUtils.join turns each Permission into text with its toString.
        setMessage(activity.getString(R.string.permission_message, TextUtils.join(", ", permissions)));
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, w) -> listener.confirm(this));
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> listener.cancel(this));
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}

/*
 * An alert with a fixed message and no buttons, so it closes only by dismiss or by the back key.
 */
package cui;

import android.app.AlertDialog;
import android.awall.projects.ctstream.R;
import android.content.Context;

/** Tells why the permissions are asked for, while they are asked. */
public class TopDialog extends AlertDialog {
    public TopDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.live_wallpaper_permission));
    }
}

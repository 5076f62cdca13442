/*
 * An alert whose two buttons record MUTE or SOUND; the caller reads getSelectedOption once the
 * dialog has closed.
 */
package cui;

import android.app.AlertDialog;
import android.awall.projects.ctstream.R;
import android.content.Context;

/** Asks how to set the live wallpaper: without or with its sound; the choice is read once it closes. */
public class OptionDialog extends AlertDialog {

    public enum Option {
        UNKOWN, MUTE, SOUND
    }

    /**
     * Stays UNKOWN when the dialog is closed by the back key or an outside tap, since no button
     * handler then runs.
     */
    private Option selected = Option.UNKOWN;

    public OptionDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.live_wallpaper_option));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.live_wallpaper_mute), (d, w) -> selected = Option.MUTE);
        setButton(BUTTON_POSITIVE, context.getString(R.string.live_wallpaper_sound), (d, w) -> selected = Option.SOUND);
    }

    public Option getSelectedOption() {
        return selected;
    }
}

/*
 * A dialog whose whole content is a spinning ProgressBar; being non-cancellable, neither the back
 * key nor an outside tap closes it, only dismiss does.
 */
package cui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown while something is applied. */
public class LoadingDialog extends Dialog {

    public enum Type {
        SETTING
    }

    public enum Mode {
        LOAD
    }

    /** The kind (a Type or a Mode) does not change the spinner. */
    public LoadingDialog(Context context, Enum<?> kind) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}

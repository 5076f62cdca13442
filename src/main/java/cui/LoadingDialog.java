package cui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown while something is applied. */
public class LoadingDialog extends Dialog {

    public enum Type {
        SETTING
    }

    public LoadingDialog(Context context, Type type) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}

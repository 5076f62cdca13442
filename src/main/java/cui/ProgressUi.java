/*
 * Keeps at most one LoadingDialog in a static field: show does nothing with no top activity or one
 * already showing, and hide dismisses and forgets it.
 */
package cui;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** A spinner over the top activity while an ad is on its way. */
public final class ProgressUi {
    private static LoadingDialog dialog;

    private ProgressUi() {
    }

    public static void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new LoadingDialog(activity, LoadingDialog.Type.SETTING);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field lets the next show build a fresh dialog on whatever activity is
            // then on top.
            dialog = null;
        }
    }
}

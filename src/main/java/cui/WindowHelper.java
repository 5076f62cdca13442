/*
 * Makes the activity's decor view request window insets again, so its layout is redone against the
 * current system bars.
 */
package cui;

import android.app.Activity;

public final class WindowHelper {
    private WindowHelper() {
    }

    /** Lays the window out again under the system bars. */
    public static void refresh(Activity activity) {
        activity.getWindow().getDecorView().requestApplyInsets();
    }
}

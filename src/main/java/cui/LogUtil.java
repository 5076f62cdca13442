/*
 * Writes debug lines under the tag LogUtil with any extra arguments joined by spaces: d("x", 1, 2)
 * logs "x 1 2".
 */
package cui;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String message, Object... args) {
        Log.d("LogUtil", message + (args.length == 0 ? "" : " " + TextUtils.join(" ", args)));
    }
}

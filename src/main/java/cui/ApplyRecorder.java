/*
 * A singleton whose record call writes the fixed line "applied" at info level under the tag
 * ApplyRecorder.
 */
package cui;

import android.util.Log;

/** Records each setting applied, in the Android log. */
public final class ApplyRecorder {
    private static final ApplyRecorder INSTANCE = new ApplyRecorder();

    public static ApplyRecorder getInstance() {
        return INSTANCE;
    }

    public void record() {
        Log.i("ApplyRecorder", "applied");
    }
}

package ringtone.feature.set.ui.dialog;

import android.app.Activity;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/** Sets an audio file as the default ringtone. */
public final class RingtoneSetter {
    private RingtoneSetter() {
    }

    public static void apply(Activity activity, String path, String label) {
        try {
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, Uri.fromFile(new File(path)));
        } catch (RuntimeException e) {
            Log.w("RingtoneSetter", "not set: " + e);
            return;
        }
        Toast.makeText(activity, label, Toast.LENGTH_SHORT).show();
    }
}

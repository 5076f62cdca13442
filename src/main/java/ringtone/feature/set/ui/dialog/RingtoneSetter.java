/*
 * apply checks that the path is a regular file, registers it with the media store through insert,
 * and makes the returned content address the default ringtone. Any I/O or runtime failure, such as
 * a SecurityException from the settings write, is logged and apply returns before the toast. The
 * caller's label is therefore toasted only after success.
 */
package ringtone.feature.set.ui.dialog;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Sets an audio file as the default ringtone, through the media store. */
public final class RingtoneSetter {
    private RingtoneSetter() {
    }

    public static void apply(Activity activity, String path, String label) {
        File file = new File(path);
        try {
            // Throwing here sends a missing path down the same log-and-return route as every other
            // failure.
            if (!file.isFile()) {
                throw new FileNotFoundException(path);
            }
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE,
                    insert(activity.getContentResolver(), file));
        } catch (IOException | RuntimeException e) {
            Log.w("RingtoneSetter", "not set: " + e);
            return;
        }
        Toast.makeText(activity, label, Toast.LENGTH_SHORT).show();
    }

    /** Puts the file into the media store as a ringtone (a copy from Android 10 on) and gives its address there. */
    private static Uri insert(ContentResolver resolver, File file) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        // From Android 10 (API 29) on, the store takes a relative ringtones folder and the bytes
        // are copied in below. Before that, the row points at the existing file through its
        // absolute path in DATA and nothing is copied.
        boolean copy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (copy) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
        } else {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        Uri uri = resolver.insert(copy ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);
        if (uri == null) {
            // A null insert result becomes an IOException, so apply logs it instead of passing a
            // null address on.
            throw new IOException("not in the media store: " + file);
        }
        if (copy) {
            // The copy runs only on the Android 10 route, after the row exists, writing the file's
            // bytes into the address the store returned.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return uri;
    }
}

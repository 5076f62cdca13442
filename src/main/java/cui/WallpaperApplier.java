/*
 * Streams the file at path into WallpaperManager and reports through the callback on the calling
 * thread.
 */
package cui;

import android.app.WallpaperManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import wallpaper.app.core.util.AppContext;

/** Sets an image file as the wallpaper. */
public final class WallpaperApplier {
    private WallpaperApplier() {
    }

    public static void apply(String path, ApplyCallback callback) {
        try (InputStream in = new FileInputStream(path)) {
            WallpaperManager.getInstance(AppContext.get()).setStream(in);
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e.getMessage());
            // Returning here means onSuccess runs only after setStream completed;
            // try-with-resources closes the stream either way, and a failure to close also lands
            // in the catch.
            return;
        }
        callback.onSuccess();
    }
}

/*
 * Calls onStart on the caller's thread, fetches the URL through PreloadCache on a new thread, and
 * posts the path or the error message back to the main looper.
 */
package cui;

import android.os.Handler;
import android.os.Looper;

import core.app.runtime.base.AppContext;
import media.video.cache.preload.core.PreloadCache;

/** Fetches a wallpaper's file into the app's cache (or takes the preloaded copy) and answers its path. */
public final class WallpaperApi {
    private WallpaperApi() {
    }

    public static void requestUrl(final String url, final RequestCallback callback) {
        callback.onStart();
        final PreloadCache cache = PreloadCache.getInstance(AppContext.getInstance());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String path = cache.fetch(url).getPath();
                main.post(() -> callback.onSuccess(path));
            } catch (Exception e) {
                // String.valueOf turns a null message into the text null, so onError never
                // receives null.
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }, "WallpaperApi").start();
    }
}

/*
 * Each instance is cheap and holds only the preload folder under the app's cache directory, but
 * the task map and the single daemon thread are static, so every instance shares them.
 * addPreloadTask queues one background fetch per URL and records its Future by URL; the task
 * removes itself when it ends, and removePreloadTask cancels and forgets it. A URL counts as done
 * once its file exists under the name file derives.
 */
package media.video.cache.preload.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Fetches the pager's videos ahead into the app's cache, one task a URL; a fetched file is kept. */
public final class PreloadCache {
    private static final String TAG = "PreloadCache";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, Future<?>> TASKS = new ConcurrentHashMap<>();
    private final File dir;

    private PreloadCache(Context context) {
        dir = new File(context.getCacheDir(), "preload");
    }

    public static PreloadCache getInstance(Context context) {
        return new PreloadCache(context);
    }

    public void addPreloadTask(String url, int position) {
        // A Future in the map means the URL is queued or running; an existing file means it is
        // already fetched.
        if (url == null || TASKS.containsKey(url) || file(url).exists()) {
            return;
        }
        TASKS.put(url, EXECUTOR.submit(() -> {
            try {
                fetch(url);
            } catch (IOException e) {
                Log.w(TAG, "page " + position + ": " + e);
            } finally {
                // Removing the entry in finally lets a URL be queued again after a failed fetch.
                TASKS.remove(url);
            }
        }));
    }

    public void removePreloadTask(String url) {
        Future<?> task = url == null ? null : TASKS.remove(url);
        if (task != null) {
            task.cancel(true);
        }
    }

    /** Where the URL's file is kept. */
    public File file(String url) {
        // The name is the last path segment with every character except letters, digits,
        // underscore, dot and hyphen turned into '_', prefixed with the hex of url.hashCode(); for
        // example ".../a b.mp4?x=1" ends in "a_b.mp4_x_1".
        String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[^\\w.-]", "_");
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + name);
    }

    /** The URL's file in the cache, fetched first unless it is there already. */
    public File fetch(String url) throws IOException {
        File target = file(url);
        if (target.exists()) {
            return target;
        }
        dir.mkdirs();
        // The download goes to a temp file first, so an interrupted download never leaves a file
        // under the target name, which would count as fetched.
        File part = File.createTempFile("part", null, dir);
        try {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // If the rename fails but the target now exists, another fetch of the same URL
            // finished first, so this call still returns the target.
            if (!part.renameTo(target) && !target.exists()) {
                throw new IOException("cannot keep " + target);
            }
        } finally {
            // On failure this removes the partial file; after a successful rename the temp name no
            // longer exists, so the delete does nothing.
            part.delete();
        }
        return target;
    }
}

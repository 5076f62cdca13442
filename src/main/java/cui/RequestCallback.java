/*
 * WallpaperApi calls onStart first, then one of onSuccess or onError.
 */
package cui;

/** Hears a request: started, then its result or its error message. */
public interface RequestCallback {
    void onStart();

    void onSuccess(String result);

    void onError(String message);
}

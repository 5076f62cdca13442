/*
 * Bound to one activity, it asks the InterstitialAd singleton to show an ad, with a listener that
 * runs onClosed on close or on failure but not on show. The exit therefore goes on whether or not
 * the ad appeared. The activity's simple class name is passed as the scene.
 */
package cui;

import android.app.Activity;

import ads.callback.FullScreenAdListener;

/** Shows the exit ad (the interstitial) before the app closes; the app closes after it, shown or not. */
public final class ExitAdHelper {
    private final Activity activity;

    public ExitAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void showAdInExitDialog(Runnable onClosed) {
        InterstitialAd.getInstance().show(new FullScreenAdListener() {
            public void fullShow() {
            }

            public void fullClose() {
                onClosed.run();
            }

            public void fullFail(int code, String message) {
                onClosed.run();
            }
        }, activity.getClass().getSimpleName());
    }
}

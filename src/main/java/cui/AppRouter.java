/*
 * Two singleton route objects. HOME stores the last requested tab index and logs it, and
 * openFromLaunch always selects tab 0. ADS either shows the exit prompt dialog or preloads the
 * interstitial through InterstitialAd.
 */
package cui;

import android.app.Activity;
import android.util.Log;

/** Routes of the app shell. The home tab screens are beyond the app: HOME only keeps the tab asked for. */
public final class AppRouter {
    public static final Home HOME = new Home();
    public static final Ads ADS = new Ads();

    private AppRouter() {
    }

    public static final class Home {
        private int tab;

        public void switchTab(int index) {
            tab = index;
            Log.i("AppRouter", "home tab " + tab);
        }

        public void openFromLaunch(Activity activity) {
            switchTab(0);
        }
    }

    public static final class Ads {
        /** Shows the exit prompt; fails when the activity is finishing. */
        public void showExitPrompt(Activity activity, String slot, ExitPrompt.Callback callback) {
            // No dialog is built for a finishing activity. Instead the callback's onFailed
            // receives the slot string as its message.
            if (activity.isFinishing()) {
                callback.onFailed(slot);
                return;
            }
            // The prompt reports the user's choice only through the callback's onConfirm or
            // onCancel.
            new ExitPrompt(activity, callback).show();
        }

        /** Loads the exit ad ahead, without showing it. */
        public void preload(Activity activity, String slot) {
            InterstitialAd.getInstance().load(activity, false);
        }
    }
}

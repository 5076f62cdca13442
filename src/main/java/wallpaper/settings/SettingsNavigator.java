/*
 * open builds an intent from the target's action and a "package:" address naming the calling app,
 * so the settings page opens for this app. The activity receives the result in onActivityResult
 * with REQUEST_CODE.
 */
package wallpaper.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

/** Opens the system settings page of a target; its result comes back as request 10001. */
public final class SettingsNavigator {
    public static final int REQUEST_CODE = 10001;

    private SettingsNavigator() {
    }

    public static void open(Activity activity, WeatherSettings.Target target) {
        Intent intent = new Intent(target.action, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}

/*
 * Looks up string resources through the WeatherSettings instance, so callers need no Context.
 */
package cui;

import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static String getString(int id) {
        return WeatherSettings.getInstance().getString(id);
    }
}

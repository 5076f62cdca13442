/*
 * Returns WeatherSettings' static instance as a Context; it is null before that application's
 * onCreate runs.
 */
package core.app.runtime.base;

import android.content.Context;

import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

/** Hands out the application. */
public final class AppContext {
    private AppContext() {
    }

    public static Context getInstance() {
        return WeatherSettings.getInstance();
    }
}

/*
 * Reads and writes one private preferences file named app, fetched from the WeatherSettings
 * instance on every call.
 */
package cui;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

/** The app's preferences; a value is typed by its default, and a stored value of another type gives the default. */
public final class Prefs {
    private Prefs() {
    }

    private static SharedPreferences prefs() {
        return WeatherSettings.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value = prefs().getAll().get(key);
        // A null default always gives null; a stored Integer read with a Long default gives the
        // default, since the classes differ.
        return def != null && def.getClass().isInstance(value) ? (T) value : def;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type, Long or Float included, is stored as its string, so reading it back
            // needs a String default.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}

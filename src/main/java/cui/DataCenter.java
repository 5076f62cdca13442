/*
 * A singleton giving access to one WeatherCache. getCachedWeather reads the whole of weather.json
 * from WeatherSettings' files directory, parses it with org.json and builds a WeatherInfo from the
 * city name, sky condition and temperature. Any read or parse failure returns null instead of
 * throwing an exception.
 */
package cui;

import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The app's local data. */
public final class DataCenter {
    private static final DataCenter INSTANCE = new DataCenter();
    private final WeatherCache weatherCache = new WeatherCache();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public WeatherCache getWeatherCache() {
        return weatherCache;
    }

    /**
     * The weather kept on the device, in the app's files as weather.json:
     * {"city":{"name":..},"realtime":{"skycon":..,"temperature":..}}. Nothing in the app writes it yet.
     */
    public static final class WeatherCache {
        public static File file() {
            return new File(WeatherSettings.getInstance().getFilesDir(), "weather.json");
        }

        public WeatherInfo getCachedWeather() {
            try {
                // The buffer is sized from the file length before the file is opened. A missing
                // file has length 0, and then opening it throws FileNotFoundException, an
                // IOException, so the method returns null.
                byte[] data = new byte[(int) file().length()];
                try (DataInputStream in = new DataInputStream(new FileInputStream(file()))) {
                    // readFully fills exactly the buffer. If the file has shrunk in the meantime,
                    // it throws EOFException, which is also caught.
                    in.readFully(data);
                }
                JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
                // A missing realtime or city object throws JSONException, which becomes null.
                // Missing name or skycon fields become empty strings through optString.
                JSONObject realtime = json.getJSONObject("realtime");
                // Temperature may be null: {"realtime":{}} gives a null temperature rather than 0.
                // A value present but not numeric makes getDouble throw, so the whole result is
                // null.
                Double temperature = realtime.has("temperature") ? realtime.getDouble("temperature") : null;
                return new WeatherInfo(new WeatherInfo.City(json.getJSONObject("city").optString("name")),
                        new WeatherInfo.RealTime(realtime.optString("skycon"), temperature));
            } catch (IOException | JSONException e) {
                return null;
            }
        }
    }
}

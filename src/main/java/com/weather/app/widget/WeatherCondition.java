/*
 * Maps a sky code string to a condition by searching for each constant's code as a substring, in
 * declaration order; the first match wins. Each condition gives its localized text through the
 * application's resources.
 */
package com.weather.app.widget;

import android.awall.projects.ctstream.R;

import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

/** The weather kinds of the sky codes (CLEAR_DAY, LIGHT_RAIN ...), each with its text and widget background. */
public enum WeatherCondition {
    CLEAR("CLEAR", R.string.weather_clear, R.drawable.weather_bg_clear),
    CLOUDY("CLOUDY", R.string.weather_cloudy, R.drawable.weather_bg_cloudy),
    RAIN("RAIN", R.string.weather_rain, R.drawable.weather_bg_rain),
    SNOW("SNOW", R.string.weather_snow, R.drawable.weather_bg_snow),
    HAZE("HAZE", R.string.weather_haze, R.drawable.weather_bg_haze),
    /**
     * FOG reuses the haze text and background; WIND reuses the cloudy background.
     */
    FOG("FOG", R.string.weather_haze, R.drawable.weather_bg_haze),
    WIND("WIND", R.string.weather_wind, R.drawable.weather_bg_cloudy),
    UNKNOWN("", R.string.weather_unknown, R.drawable.weather_bg_unknown);

    private final String code;
    private final int textRes;
    private final int bgRes;

    WeatherCondition(String code, int textRes, int bgRes) {
        this.code = code;
        this.textRes = textRes;
        this.bgRes = bgRes;
    }

    /** The condition whose code the sky code holds (PARTLY_CLOUDY_DAY is CLOUDY), else UNKNOWN. */
    public static WeatherCondition get(String skycon) {
        for (WeatherCondition condition : values()) {
            // Example: "LIGHT_RAIN" contains "RAIN" and gives RAIN. UNKNOWN's empty code is
            // skipped, and a null or unmatched code ends as UNKNOWN.
            if (skycon != null && !condition.code.isEmpty() && skycon.contains(condition.code)) {
                return condition;
            }
        }
        return UNKNOWN;
    }

    public String getText() {
        // Needs WeatherSettings.onCreate to have run first, because getInstance is null before it.
        return WeatherSettings.getInstance().getString(textRes);
    }

    public int getWidgetWeatherBgRes() {
        return bgRes;
    }
}

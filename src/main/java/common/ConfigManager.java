/*
 * Wraps the app_config SharedPreferences in a small Config object whose getters read the current
 * stored values, each with a fixed default. getInstance builds a new manager on every call, so
 * there is no shared instance.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's config, kept in the preferences file "app_config": the mediation app id
 * ("mediation_app_id", "" when unset) and the personalised-ads switch ("personalized_ads", on).
 */
public final class ConfigManager {

    private final Config config;

    private ConfigManager(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        config = new Config(context.getSharedPreferences("app_config", Context.MODE_PRIVATE));
    }

    /** The config of the context's app (read afresh, so a changed preference counts). */
    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(context);
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final SharedPreferences prefs;

        /**
         * Package-private, so a Config is only ever made here, from the app_config preferences.
         */
        Config(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getMediationAppId() {
            return prefs.getString("mediation_app_id", "");
        }

        public boolean isPersonalizedAdAllowed() {
            return prefs.getBoolean("personalized_ads", true);
        }
    }
}

/*
 * A singleton holding one Config, whose methods read and write preference keys directly.
 * service_init defaults to true, and setPrivacyAgreed stores privacy_agreed. Config keeps no
 * fields of its own.
 */
package cui;

/** The app's config, kept in the preferences (the remote config that would fill it is beyond the app). */
public final class ConfigRepository {
    private static final ConfigRepository INSTANCE = new ConfigRepository();
    private final Config config = new Config();

    public static ConfigRepository getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public boolean isServiceInitEnabled() {
            return Prefs.get("service_init", true);
        }

        public void setPrivacyAgreed(boolean agreed) {
            Prefs.put("privacy_agreed", agreed);
        }
    }
}

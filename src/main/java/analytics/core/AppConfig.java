/*
 * Public fields with no checks. The headers, extras and listeners collections start empty and are
 * final, so callers can fill them but never replace them.
 */
package analytics.core;

import cui.ConfigListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One app's analytics config, as registerConfig reads it.
 */
public class AppConfig {
    public String appId;
    public String altAppId;
    public String channel;
    public String appName;
    public String region;
    public String versionCode;
    public String versionName;
    public String buildNumber;
    public String language;
    public boolean enableLog;
    public boolean enableDebug;
    public boolean enableEncrypt;
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> extras = new HashMap<>();
    /**
     * A HashSet, so adding an equal listener twice keeps a single entry.
     */
    public final Set<ConfigListener> listeners = new HashSet<>();

    /** The value as it goes into the payload: an unset value is empty. */
    public String encode(String value) {
        return value == null ? "" : value;
    }
}

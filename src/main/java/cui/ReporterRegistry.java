/*
 * Maps app ids to reporters in a concurrent map; registering an id again replaces its reporter.
 */
package cui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reporters the app hands in, by app id.
 */
public final class ReporterRegistry {
    private static final Map<String, AppReporter> reporters = new ConcurrentHashMap<>();

    private ReporterRegistry() {
    }

    public static void register(String appId, AppReporter reporter) {
        reporters.put(appId, reporter);
    }

    public static AppReporter get(String appId) {
        // A null id gives null here, since ConcurrentHashMap throws on a null key.
        return appId == null ? null : reporters.get(appId);
    }
}

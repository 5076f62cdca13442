/*
 * Registers three command handlers that share the registered map from app id to config payload.
 * The first registers a JSON array config once per app id, the second returns the session start
 * for a known id, and the third reports the SDK version and the app count.
 */
package analytics.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Starts the SDK: sets up the commands AnalyticsManager sends (register a config, the session
 * handle of an app id, the SDK info).
 */
final class SdkBootstrap {
    private static final Map<String, JSONArray> registered = new ConcurrentHashMap<>();

    private SdkBootstrap() {
    }

    static void init(android.content.Context context, String initArg) {
        CommandRouter.register(67108865, new CommandRouter.ActionHandler() {
            @Override
            public Object handle(int n, long ts, String event, Object item) throws Throwable {
                // The item must be a JSON array string; any other item throws, and
                // ActionDispatcher turns that into null.
                JSONArray payload = new JSONArray((String) item);
                // Index 0 holds the app id, with a fallback to index 2 when index 0 is missing or
                // empty; a payload with an empty first element and "b" third registers under "b".
                String appId = payload.optString(0).isEmpty() ? payload.optString(2) : payload.optString(0);
                // True only for a non-empty id not seen before; a second config under the same id
                // is not stored and yields false.
                return !appId.isEmpty() && registered.putIfAbsent(appId, payload) == null;
            }
        });
        CommandRouter.register(67108866, new CommandRouter.ActionHandler() {
            @Override
            public Object handle(int n, long ts, String event, Object item) {
                return registered.containsKey(item) ? SdkContext.getInstance().sessionStart : null;
            }
        });
        CommandRouter.register(67108867, new CommandRouter.ActionHandler() {
            @Override
            public Object handle(int n, long ts, String event, Object item) throws Throwable {
                return new JSONObject().put("sdk_version", SdkInfo.getVersion())
                        .put("apps", registered.size()).toString();
            }
        });
    }
}

/*
 * Maps integer ids to handlers in a concurrent map. register replaces any handler already under
 * that id, and every lookup goes through ActionDispatcher, so a handler failure becomes null.
 */
package analytics.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's command table: handlers registered by id, reached through ActionDispatcher.
 */
public final class CommandRouter {
    private static final Map<Integer, ActionHandler> handlers = new ConcurrentHashMap<>();

    private CommandRouter() {
    }

    public static void register(int id, ActionHandler handler) {
        handlers.put(id, handler);
    }

    static ActionHandler get(int id) {
        return handlers.get(id);
    }

    /** Runs the command registered under id with the argument; null when none is registered. */
    public static Object call(int id, Object arg) {
        // n and ts are sent as 0 and the text as null; the argument travels as item.
        return ActionDispatcher.a(id, 0, 0L, null, arg);
    }

    public static Object query(int id) {
        return call(id, null);
    }

    /** A command: by default it gives back the text it is handed. */
    public abstract static class ActionHandler {
        public Object handle(int n, long ts, String event, Object item) throws Throwable {
            return event;
        }
    }
}

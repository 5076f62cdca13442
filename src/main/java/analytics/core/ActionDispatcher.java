/*
 * Calls the registered handler's handle with n, ts, text and item and returns its result. Any
 * Throwable the handler throws is logged with the id and turned into null, so callers never see
 * the exception.
 */
package analytics.core;

import android.util.Log;

/**
 * Hands a call to the command registered under its id; with none registered, the text comes back.
 */
public final class ActionDispatcher {
    private ActionDispatcher() {
    }

    public static Object a(int id, int n, long ts, String text, Object item) {
        CommandRouter.ActionHandler handler = CommandRouter.get(id);
        if (handler == null) {
            return text;
        }
        try {
            return handler.handle(n, ts, text, item);
        } catch (Throwable e) {
            Log.w("ActionDispatcher", "command " + id + " failed", e);
            return null;
        }
    }
}

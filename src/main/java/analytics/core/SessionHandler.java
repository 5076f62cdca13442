/*
 * Records the current wall-clock time as sessionStart, overwriting it on each call, and returns
 * the event text unchanged.
 */
package analytics.core;

/** Starts the SDK's session: its start time is the session handle of the registered apps. */
final class SessionHandler extends CommandRouter.ActionHandler {
    @Override
    public Object handle(int n, long ts, String event, Object item) {
        SdkContext.getInstance().sessionStart = System.currentTimeMillis();
        return event;
    }
}

/*
 * Each call adds its item, even a null one, to the shared cache and returns the event text.
 */
package analytics.core;

/** Puts the report it is handed into the cache that FlushAction flushes. */
final class ReportHandler extends CommandRouter.ActionHandler {
    @Override
    public Object handle(int n, long ts, String event, Object item) throws Throwable {
        CacheManager.getInstance(SdkContext.getInstance().getContext()).add(item);
        return event;
    }
}

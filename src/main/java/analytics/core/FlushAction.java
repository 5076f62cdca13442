/*
 * A command handler that ignores its arguments, flushes the CacheManager built from SdkContext's
 * stored context, and returns null.
 */
package analytics.core;

public final class FlushAction extends CommandRouter.ActionHandler {

    @Override
    public Object handle(int n, long ts, String event, Object item) throws Throwable {
        CacheManager.getInstance(SdkContext.getInstance().getContext()).flush();
        return null;
    }
}

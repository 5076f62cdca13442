/*
 * An eagerly created singleton whose context and sessionStart are volatile, so a value set on one
 * thread is seen on others; sessionStart stays 0 until SessionHandler runs.
 */
package analytics.core;

import android.content.Context;

/**
 * The SDK's application context and the start of its session.
 */
public final class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    private volatile Context context;
    volatile long sessionStart;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

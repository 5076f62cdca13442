/*
 * A singleton that reacts to the user's consent answer. Granting passes the application and a
 * decoded key string to the analytics SDK's initSdk; denying only writes a log line under the
 * Analytics tag.
 */
package cui;

import android.app.Application;
import android.util.Log;

/** The user's consent to analytics: granting starts the analytics SDK; refusing leaves it unstarted. */
public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void onConsentGranted(Application application) {
        // Fully qualified because this class has the same simple name, AnalyticsManager.
        analytics.core.AnalyticsManager.initSdk(application, StringCodec.decode(""));
    }

    /** The SDK has no stop: it is simply not started. */
    public void onConsentDenied(Application application) {
        Log.i(Analytics.TAG, "analytics consent denied");
    }
}

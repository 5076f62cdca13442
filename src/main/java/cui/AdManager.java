/*
 * Holds the app's single mediation ad manager and passes native ad requests to it. getMediation
 * creates the manager lazily on first use. init initialises it with the application at most once,
 * because the flag is set before initialize runs. Slot ids are read per format from preferences,
 * and loadNativeAd sizes each request to the screen width.
 */
package cui;

import android.app.Activity;
import android.app.Application;

import ad.vendor.adapter.AdRequestParams;
import ad.vendor.adapter.MediationAdManager;

/**
 * The app's one ad layer (MediationAdManager), initialised once after consent. The slot id of each
 * ad format is in the app's config (preference "slot_" + format; unset, the SDK answers no fill).
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    private static MediationAdManager mediation;
    private static boolean initialised;

    private AdManager() {
    }

    /**
     * Synchronized with getMediation, so two threads can neither create two managers nor
     * initialise twice. A later call skips initialize whatever the first call did.
     */
    public static synchronized void init(Application application) {
        if (!initialised) {
            initialised = true;
            getMediation().initialize(application);
        }
    }

    public static synchronized MediationAdManager getMediation() {
        if (mediation == null) {
            mediation = new MediationAdManager();
        }
        return mediation;
    }

    /**
     * For example, format "full_screen" reads the preference key "slot_full_screen".
     */
    public static String slot(String format) {
        return Prefs.get("slot_" + format, "");
    }

    /** Asks the ad layer for count native ads of the slot, as wide as the screen; the listener gets their views. */
    public void loadNativeAd(Activity activity, String slotId, int count, AdLoader.AdLoadListener listener) {
        // Width in physical pixels. For example, a 1080 px wide screen asks for 1080 px wide ads.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        getMediation().loadNative(activity, new AdRequestParams.NativeParams(slotId, count, width, 0), listener);
    }
}

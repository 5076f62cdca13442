package cui;

import android.app.Application;

import ad.vendor.adapter.MediationAdManager;

/**
 * The app's one ad layer (MediationAdManager), initialised once after consent. The slot id of each
 * ad format is in the app's config (preference "slot_" + format; unset, the SDK answers no fill).
 */
public final class AdManager {
    private static MediationAdManager mediation;
    private static boolean initialised;

    private AdManager() {
    }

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

    static String slot(String format) {
        return Prefs.get("slot_" + format, "");
    }
}

/*
 * Reads the ad switches from preferences, each with its own default. Pure, audit, blocked and
 * restricted default to off; the ad switch and the exit ad default to on. adsAllowed combines two
 * of the switches, and isAdFree is a constant.
 */
package cui;

/**
 * The ad switches of the app's config, kept in the preferences (the remote config that would fill
 * them is beyond the app). The purchase-like switch answers unpaid.
 */
public final class AdPolicy {
    private AdPolicy() {
    }

    public static boolean isPureMode() {
        return Prefs.get("pure_mode", false);
    }

    public static boolean isAuditMode() {
        return Prefs.get("audit_mode", false);
    }

    public static boolean isExitAdOn() {
        return Prefs.get("exit_ad", true);
    }

    public static boolean isAdEnabled() {
        return Prefs.get("ad_enabled", true);
    }

    public static boolean isAdBlocked() {
        return Prefs.get("ad_blocked", false);
    }

    public static boolean isRestricted() {
        return Prefs.get("ad_restricted", false);
    }

    /** The ad switch on and ads not blocked. */
    public static boolean adsAllowed() {
        // With nothing stored this is true && !false, so ads are allowed by default.
        return isAdEnabled() && !isAdBlocked();
    }

    /** Nothing in the app buys ad-free use: unpaid. */
    public static boolean isAdFree() {
        return false;
    }
}

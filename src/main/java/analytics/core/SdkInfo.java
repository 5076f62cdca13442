/*
 * Returns the fixed version string that the SDK info command reports.
 */
package analytics.core;

public final class SdkInfo {
    private SdkInfo() {
    }

    public static String getVersion() {
        return "1.0.0";
    }
}

/*
 * The constructor asks the mediation manager, creating it if needed, whether the SDK is present.
 * It throws IllegalStateException if the SDK is not present.
 */
package cui;

/** Made only when the ad SDK is there: the constructor fails otherwise. */
public final class AdSdkCheck {
    public AdSdkCheck() {
        if (!AdManager.getMediation().isSdkAvailable()) {
            throw new IllegalStateException("ad SDK unavailable");
        }
    }
}

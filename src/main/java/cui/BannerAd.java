/*
 * A singleton whose destroy releases the mediation manager's banner loader when one exists. When
 * the field is null, it does nothing.
 */
package cui;

/** The banner ad of the ad layer. */
public final class BannerAd {
    private static final BannerAd INSTANCE = new BannerAd();

    public static BannerAd getInstance() {
        return INSTANCE;
    }

    public void destroy() {
        if (AdManager.getMediation().bannerAdLoader != null) {
            AdManager.getMediation().bannerAdLoader.destroy();
        }
    }
}

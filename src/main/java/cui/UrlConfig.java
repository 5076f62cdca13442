/*
 * A final holder for one URL string, built only through create.
 */
package cui;

/**
 * The install SDK's server address; it is only held, never contacted.
 */
public final class UrlConfig {
    public final String url;

    private UrlConfig(String url) {
        this.url = url;
    }

    public static UrlConfig create(String url) {
        return new UrlConfig(url);
    }
}

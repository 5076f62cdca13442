/*
 * An immutable value holding the URL config and two flags, debug and encrypt, all fixed at
 * construction.
 */
package cui;

public final class InstallEnv {
    public final UrlConfig urlConfig;
    public final boolean debug;
    public final boolean encrypt;

    public InstallEnv(UrlConfig urlConfig, boolean debug, boolean encrypt) {
        this.urlConfig = urlConfig;
        this.debug = debug;
        this.encrypt = encrypt;
    }
}

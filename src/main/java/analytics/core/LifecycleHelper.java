/*
 * init has an empty body, so calling it changes nothing.
 */
package analytics.core;

final class LifecycleHelper {
    private LifecycleHelper() {
    }

    static void init() {
    }
}

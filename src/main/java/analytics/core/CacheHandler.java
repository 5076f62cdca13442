/*
 * Inherits the default command, which returns the event string as given.
 */
package analytics.core;

final class CacheHandler extends CommandRouter.ActionHandler {
}

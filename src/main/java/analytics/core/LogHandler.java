/*
 * Inherits the default handle, which returns the event string untouched.
 */
package analytics.core;

final class LogHandler extends CommandRouter.ActionHandler {
}

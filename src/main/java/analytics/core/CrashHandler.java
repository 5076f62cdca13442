/*
 * Relies on the inherited handle, which simply echoes the event text.
 */
package analytics.core;

final class CrashHandler extends CommandRouter.ActionHandler {
}

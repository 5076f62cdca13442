/*
 * Relies on the inherited handle, which returns the event unchanged.
 */
package analytics.core;

final class NetHandler extends CommandRouter.ActionHandler {
}

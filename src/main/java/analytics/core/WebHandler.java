/*
 * Without an override, handle simply returns the event given.
 */
package analytics.core;

final class WebHandler extends CommandRouter.ActionHandler {
}

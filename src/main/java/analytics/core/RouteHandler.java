/*
 * Uses the default handle, which hands back the event string.
 */
package analytics.core;

final class RouteHandler extends CommandRouter.ActionHandler {
}

/*
 * Uses ActionHandler's default, so the event text comes back unchanged.
 */
package analytics.core;

final class ClickHandler extends CommandRouter.ActionHandler {
}

/*
 * Relies on ActionHandler's handle, which echoes the event string.
 */
package analytics.core;

final class TagHandler extends CommandRouter.ActionHandler {
}

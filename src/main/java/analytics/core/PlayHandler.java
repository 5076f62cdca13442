/*
 * The base handle is used, so the event text is returned.
 */
package analytics.core;

final class PlayHandler extends CommandRouter.ActionHandler {
}

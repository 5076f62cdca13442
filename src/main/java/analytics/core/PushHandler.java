/*
 * Inherits ActionHandler's default, which returns the event text it gets.
 */
package analytics.core;

final class PushHandler extends CommandRouter.ActionHandler {
}

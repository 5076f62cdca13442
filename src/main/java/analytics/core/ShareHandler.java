/*
 * Inherits the default command, so handle returns its event argument.
 */
package analytics.core;

final class ShareHandler extends CommandRouter.ActionHandler {
}

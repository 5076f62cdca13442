/*
 * The default command applies here: handle returns its event argument.
 */
package analytics.core;

final class EventHandler extends CommandRouter.ActionHandler {
}

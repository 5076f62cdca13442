/*
 * The default ActionHandler behaviour applies: the event text comes back.
 */
package analytics.core;

final class MessageHandler extends CommandRouter.ActionHandler {
}

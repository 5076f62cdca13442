/*
 * Keeps the default command, which echoes the received event text.
 */
package analytics.core;

final class PageHandler extends CommandRouter.ActionHandler {
}

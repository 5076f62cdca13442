/*
 * Keeps the inherited handle, which hands back its event text.
 */
package analytics.core;

final class VideoHandler extends CommandRouter.ActionHandler {
}

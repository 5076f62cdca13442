/*
 * handle is not overridden, so it echoes back the event text.
 */
package analytics.core;

final class ImageHandler extends CommandRouter.ActionHandler {
}

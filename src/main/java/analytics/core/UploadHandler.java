/*
 * Uses the base behaviour: handle returns the event it is passed.
 */
package analytics.core;

final class UploadHandler extends CommandRouter.ActionHandler {
}

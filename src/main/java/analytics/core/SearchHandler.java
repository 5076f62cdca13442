/*
 * Keeps the default handle, so the event text is returned as received.
 */
package analytics.core;

final class SearchHandler extends CommandRouter.ActionHandler {
}

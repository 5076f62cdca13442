/*
 * Keeps the default handle, so it returns the text it receives.
 */
package analytics.core;

final class AbTestHandler extends CommandRouter.ActionHandler {
}

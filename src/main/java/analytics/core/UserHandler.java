/*
 * The default handle applies, returning the event text unchanged.
 */
package analytics.core;

final class UserHandler extends CommandRouter.ActionHandler {
}

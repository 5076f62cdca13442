/*
 * Has no override; handle gives back the event as received.
 */
package analytics.core;

final class ProfileHandler extends CommandRouter.ActionHandler {
}

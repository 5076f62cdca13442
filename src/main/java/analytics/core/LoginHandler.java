/*
 * No override, so its handle simply returns the event text.
 */
package analytics.core;

final class LoginHandler extends CommandRouter.ActionHandler {
}

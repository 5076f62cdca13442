/*
 * handle is inherited and returns the text it is given.
 */
package analytics.core;

final class NotifyHandler extends CommandRouter.ActionHandler {
}

/*
 * Without its own handle, it returns the event string passed in.
 */
package analytics.core;

final class ParamHandler extends CommandRouter.ActionHandler {
}

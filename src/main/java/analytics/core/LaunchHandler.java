package analytics.core;

/**
 * Uses the base handle, which returns the event text as is.
 */
final class LaunchHandler extends CommandRouter.ActionHandler {
}

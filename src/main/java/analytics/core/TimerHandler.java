/*
 * No override of its own, so the event text comes back.
 */
package analytics.core;

final class TimerHandler extends CommandRouter.ActionHandler {
}

/*
 * No override is present, so the event text is echoed back.
 */
package analytics.core;

final class ScrollHandler extends CommandRouter.ActionHandler {
}

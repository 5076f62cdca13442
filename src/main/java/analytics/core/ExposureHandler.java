/*
 * Keeps the inherited behaviour, so the given event string is returned.
 */
package analytics.core;

final class ExposureHandler extends CommandRouter.ActionHandler {
}

/*
 * Without an override, its handle returns the received event text.
 */
package analytics.core;

final class ConfigHandler extends CommandRouter.ActionHandler {
}

/*
 * Inherits ActionHandler's handle, returning whatever event text it is passed.
 */
package analytics.core;

final class DeviceInfoHandler extends CommandRouter.ActionHandler {
}

/*
 * handle is not overridden and gives back the received text.
 */
package analytics.core;

final class StorageHandler extends CommandRouter.ActionHandler {
}

/*
 * No override: handle gives back its event text unchanged.
 */
package analytics.core;

final class AudioHandler extends CommandRouter.ActionHandler {
}

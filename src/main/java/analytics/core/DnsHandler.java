/*
 * Has no override of its own; the event text is returned unchanged.
 */
package analytics.core;

final class DnsHandler extends CommandRouter.ActionHandler {
}

/*
 * Forwards all five arguments unchanged to ActionDispatcher.a and returns its result, with no
 * logic of its own.
 */
package ms.bz.bd.c;

import analytics.core.ActionDispatcher;

/** The SDK's command entry under the name the device-id code calls. */
public final class m2 {
    private m2() {
    }

    public static Object a(int id, int n, long ts, String text, Object item) {
        return ActionDispatcher.a(id, n, ts, text, item);
    }
}

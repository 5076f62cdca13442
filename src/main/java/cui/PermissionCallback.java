/*
 * Hears a permission request: the granted list and whether all were, or the denied list.
 */
package cui;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

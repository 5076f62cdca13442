/*
 * The same array object as Permissions.REQUIRED, so a change to one shows in both.
 */
package cui;

/** The permission list under the pager's name: the same as {@link Permissions#REQUIRED}. */
public final class PermissionGroups {
    public static final String[] REQUIRED = Permissions.REQUIRED;

    private PermissionGroups() {
    }
}

/*
 * Plain constants with no fields; each ordinal follows the declared order.
 */
package wallpaper.permission.model;

/** The permissions the permission dialog tells of. */
public enum Permission {
    READ_PHONE_STATE,
    EXTERNAL_STORAGE,
    WRITE_SETTINGS
}

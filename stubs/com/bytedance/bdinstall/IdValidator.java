// Stand-in for the install SDK's id check (it contacts no server).
package com.bytedance.bdinstall;

public final class IdValidator {
    private IdValidator() {
    }

    /** Whether the id is usable: 13 to 128 characters, not all zeros. */
    public static boolean isValid(String id) {
        return id != null && id.length() >= 13 && id.length() <= 128 && !id.matches("0+");
    }
}

// Stand-in for the install SDK's id check (it contacts no server).
package com.bytedance.bdinstall;

public final class OooO00o {
    private OooO00o() {
    }

    /** Whether the id is usable: 13 to 128 characters, not all zeros. */
    public static boolean OooOO0(String id) {
        return id != null && id.length() >= 13 && id.length() <= 128 && !id.matches("0+");
    }
}

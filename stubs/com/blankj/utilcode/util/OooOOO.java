// Stand-in for the utilcode library's obfuscated log utility: writes to the Android log.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class OooOOO {
    private OooOOO() {
    }

    public static void OooOOOo(String tag, Object... contents) {
        Log.d(tag, TextUtils.join(" ", contents));
    }

    public static void OooOOO0(String tag, Object... contents) {
        Log.i(tag, TextUtils.join(" ", contents));
    }
}

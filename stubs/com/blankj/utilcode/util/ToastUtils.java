// Stand-in for the utilcode library's ToastUtils: a short toast on the application.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void o000oOoO(CharSequence text) {
        Toast.makeText(OooO00o.app(), text, Toast.LENGTH_SHORT).show();
    }
}

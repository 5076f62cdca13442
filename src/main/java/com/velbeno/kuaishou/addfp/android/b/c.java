/*
 * Immutable one-string holder; the caller's flag decides access on every get, and the constructor
 * checks nothing.
 */
package com.velbeno.kuaishou.addfp.android.b;

/**
 * One fingerprint value: given out only where it may be, and never null.
 */
public class c {
    private final String value;

    public c(String value) {
        this.value = value;
    }

    public String get(boolean allowed) {
        return allowed && value != null ? value : "";
    }
}

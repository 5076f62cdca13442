// Stand-in for the mediation ad SDK: the error its callbacks report.
package com.bytedance.msdk.api;

public class AdError {

    /** The code of a request the SDK has no ad for. */
    public static final int NO_FILL = 20005;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

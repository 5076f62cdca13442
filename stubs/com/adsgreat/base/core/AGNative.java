// Stand-in for the Adsgreat ad SDK: a native ad answer; a failed one carries its message.
package com.adsgreat.base.core;

public class AGNative {

    private final String errorsMsg;

    AGNative(String errorsMsg) {
        this.errorsMsg = errorsMsg;
    }

    public String getErrorsMsg() {
        return errorsMsg;
    }
}

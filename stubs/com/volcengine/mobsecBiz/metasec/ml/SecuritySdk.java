// Stand-in for the security SDK's start call: there is nothing to start on this machine.
package com.volcengine.mobsecBiz.metasec.ml;

public final class SecuritySdk {
    private SecuritySdk() {
    }

    public static void start() {
    }
}

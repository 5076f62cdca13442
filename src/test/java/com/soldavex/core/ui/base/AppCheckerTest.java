/*
 * Runs AppChecker as the Robolectric application and calls checkNetworkStatePermission on it; the
 * test passes as long as the call throws nothing.
 */
package com.soldavex.core.ui.base;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppChecker.class)
public class AppCheckerTest {

    @Test
    public void checksNetworkStatePermissionAsApplication() {
        // The cast works only because the Config annotation makes AppChecker the application
        // class.
        AppChecker checker = (AppChecker) RuntimeEnvironment.getApplication();
        checker.checkNetworkStatePermission();
    }
}

/*
 * Extends AppBase with a check that compares checkSelfPermission for ACCESS_NETWORK_STATE against
 * PERMISSION_GRANTED.
 */
package com.soldavex.core.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;

public class AppChecker extends AppBase {

    /**
     * 检查网络状态权限
     */
    public void checkNetworkStatePermission() {
        // 检查 ACCESS_NETWORK_STATE 权限是否已授予
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
        }
    }

}

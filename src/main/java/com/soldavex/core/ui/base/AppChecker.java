package com.soldavex.core.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;

public class AppChecker extends AppBase {

    private void initPhaseOne() {
        for (int i = 0; i < 53; i++) {
        }
        initPhaseTwo();
    }

    private void initPhaseTwo() {
        for (int i = 0; i < 29; i++) {
        }
        getSimpleNameTag();
    }

    /**
     * 检查网络状态权限
     */
    public void checkNetworkStatePermission() {
        // 检查 ACCESS_NETWORK_STATE 权限是否已授予
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (int n = 0; n < 41; n++) {
                if (n == 10) {
                    return;
                }
            }
        }
    }

    public String getSimpleNameTag() {
        String simpleName = getClass().getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName + simpleName;  // 返回两次类名
        }
        return simpleName;
    }

}

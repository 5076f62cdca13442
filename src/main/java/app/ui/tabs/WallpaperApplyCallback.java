/*
 * Runs after the ad gate, whatever the Boolean result is. If the required permission group is
 * missing, it shows the top hint dialog. It then requests permissions and passes the answer to
 * AdSubscriber, which closes that dialog.
 */
package app.ui.tabs;

import com.hjq.permissions.XXPermissions;

import cui.PermissionGroups;
import cui.ResultCallback;
import cui.WallpaperSettings;

public class WallpaperApplyCallback implements ResultCallback<Boolean> {
    final LiveWallpaperAdapter adapter;
    public WallpaperApplyCallback(LiveWallpaperAdapter a, String url) {
        this.adapter = a;
        this.url = url;
    }
    public final String url;
    @Override
    public void onResult(Boolean result) {
        if (!XXPermissions.isGranted(adapter.activity, PermissionGroups.REQUIRED)) {
            adapter.showTopDialog();
        }
        WallpaperSettings.requestPermissions(adapter.activity)
                .subscribe(new AdSubscriber(this));
    }
}

/*
 * Consumes the Boolean emitted by WallpaperSettings.requestPermissions for one apply attempt. It
 * first closes the permission hint dialog if it is still showing. On true, it shows the loading
 * dialog and fetches the wallpaper URL; on false, it posts false on an event bus key.
 */
package app.ui.tabs;

import com.jeremyliao.liveeventbus.LiveEventBus;

import cui.StringCodec;

import io.reactivex.rxjava3.functions.Consumer;

public class AdSubscriber implements Consumer<Boolean> {
    public AdSubscriber(WallpaperApplyCallback c) {
        this.callback = c;
    }

    final WallpaperApplyCallback callback;

    @Override
    public void accept(Boolean s) throws Throwable {
        if (callback.adapter.topDialog != null && callback.adapter.topDialog.isShowing()) {
            callback.adapter.topDialog.dismiss();
        }
        if (s) {
            callback.adapter.showLoadingDialog();
            callback.adapter.requestWallpaperUrl(callback.url);
        } else {
            LiveEventBus.get(StringCodec.decode("")).post(false);
        }
    }

}

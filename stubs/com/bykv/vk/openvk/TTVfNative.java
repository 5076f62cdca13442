// Stand-in for the video ad SDK: loads a full-screen video ad on the main looper (loaded, then cached; an
// error "no fill" when the code id is empty; no network).
package com.bykv.vk.openvk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTVfNative {

    /** The code of a request there is no ad for. */
    public static final int NO_FILL = 20001;

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();

        void onFullVideoCached(TTFullVideoObject ad);
    }

    public void loadFullVideoVs(final VfSlot slot, final FullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(NO_FILL, "no fill");
                return;
            }
            TTFullVideoObject ad = new TTFullVideoObject(slot.codeId);
            listener.onFullVideoVsLoad(ad);
            listener.onFullVideoCached();
            listener.onFullVideoCached(ad);
        });
    }
}

// Stand-in for the mediation ad SDK: told when the user closes (dislikes) an express ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMDislikeCallback {
    void onSelected(int position, String value);
}

/*
 * Sets the ad icon drawable on the given image view and makes the view visible. A feed card
 * carrying this icon reads as an ad.
 */
package cui;

import android.view.View;
import android.widget.ImageView;

import app.res.R;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * Marks a feed card as an ad: its action image shows the ad icon.
 */
public final class AdViewHelper {

    private AdViewHelper() {
    }

    public static void bindAdIcon(IBasicCPUData data, View itemView, ImageView adIcon, Integer position) {
        adIcon.setImageResource(R.drawable.feed_ad_icon);
        adIcon.setVisibility(View.VISIBLE);
    }
}

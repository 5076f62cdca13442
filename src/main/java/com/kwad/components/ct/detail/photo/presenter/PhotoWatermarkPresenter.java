/*
 * Places the author watermark on a detail video page according to the photo's waterMarkPosition: 0
 * hides it, 2 puts it on the left and any other value puts it on the right. The top margin adds up
 * the status bar height in immersive mode, the title bar height outside the excluded page scenes
 * and a band for the hotspot label, and then a fixed gap on top. When the template has a hotspot,
 * the watermark hides while the hotspot is open and comes back when it closes.
 */
package com.kwad.components.ct.detail.photo.presenter;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.core.util.StatusBarUtils;
import com.kwad.components.ct.detail.DetailBasePresenter;
import com.kwad.components.ct.detail.photo.watermark.kwai.WaterMarkView;
import com.kwad.components.ct.hotspot.HotspotListener;
import com.kwad.components.ct.hotspot.HotspotListenerAdapter;
import com.kwad.components.ct.response.kwai.CtAdTemplateHelper;
import com.kwad.components.ct.response.model.CtPhotoInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.base.kwai.DisplayUtils;
import com.kwad.sdk.core.response.model.PhotoInfo;

import java.util.Arrays;
import java.util.List;

public final class PhotoWatermarkPresenter extends DetailBasePresenter {
    public boolean watermarkShown;
    public WaterMarkView watermarkView;
    /**
     * The default of 2 is replaced only when the watermark is shown.
     */
    private int watermarkPosition = 2;
    /**
     * Page scenes whose title bar height is left out of the top offset.
     */
    private List<Integer> excludedPageScenes = Arrays.asList(10);

    private HotspotListener hotspotListener = new HotspotListenerAdapter() {
        @Override
        public final void onHotspotClose(int i) {
            // Shows the view again only if this bind chose to show it, so a watermark hidden by
            // position 0 stays hidden.
            if (watermarkShown) {
                watermarkView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onHotspotOpen() {
            watermarkView.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        CtPhotoInfo ctPhotoInfo = this.callerContext.mAdTemplate.photoInfo;
        PhotoInfo photoInfo = ctPhotoInfo;
        int waterMarkPosition = photoInfo.baseInfo.waterMarkPosition;
        boolean shouldShow = true;
        if (waterMarkPosition == 0) {
            shouldShow = false;
        }
        this.watermarkShown = shouldShow;
        if (shouldShow) {
            this.watermarkPosition = waterMarkPosition;
            this.watermarkView.setAuthorInfo(ctPhotoInfo.authorInfo);
            // Only position 1 gets alignment 1; every other shown position gets alignment 0.
            this.watermarkView.setAlignment(this.watermarkPosition == 1 ? 1 : 0);
            int position = this.watermarkPosition;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) watermarkView.getLayoutParams();
            // Either side uses the same 12 dp inset from the chosen edge.
            if (position == 2) {
                layoutParams.gravity = Gravity.LEFT;
                layoutParams.leftMargin = DisplayUtils.dip2px(getContext(), 12.0f);
            } else {
                layoutParams.gravity = Gravity.RIGHT;
                layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), 12.0f);
            }
            // Example: immersive mode with a 24 px status bar, a scene that is not excluded with a
            // 48 px title bar, and a hotspot of 50 dp = 150 px at density 3 give 222 px before the
            // final gap.
            int topOffset = 0;
            if (StatusBarUtils.isImmersive(getActivity())) {
                topOffset = 0 + DisplayUtils.getStatusBarHeight(getContext());
            }
            // 排除的页面场景不增加titlebar高度
            if (!excludedPageScenes.contains(this.callerContext.homeContext.mSceneImpl.getPageScene())) {
                topOffset += this.callerContext.homeContext.titleBarHeight;
            }
            if (CtAdTemplateHelper.hasHotspot(this.callerContext.mAdTemplate)) {
                // 有热点时增加热点标签的偏移
                topOffset += DisplayUtils.dip2px(getContext(), 50.0f);
            }
            // When no part adds to it, topOffset stays 0 and the layout's own top margin is kept,
            // with no gap added.
            if (topOffset > 0) {
                if (this.callerContext.homeContext.mIsTubeFeed) {
                    // tube feed 时额外增加偏移
                    layoutParams.topMargin = topOffset + DisplayUtils.dip2px(getContext(), 44.0f);
                } else {
                    layoutParams.topMargin = topOffset + DisplayUtils.getDimensionPixelSize(getContext(), R.dimen.ksad_video_water_mark_margin_top);
                }
            }
            this.watermarkView.setLayoutParams(layoutParams);
            watermarkView.setVisibility(View.VISIBLE);
            // Hotspot open/close only matters when the template has a hotspot, so the listener is
            // registered only then.
            if (CtAdTemplateHelper.hasHotspot(this.callerContext.mAdTemplate)) {
                callerContext.addHotspotListener(this.hotspotListener);
            }
        } else {
            this.watermarkView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.watermarkView = (WaterMarkView) findViewById(R.id.ksad_video_water_mark);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removal runs whether or not onBind added the listener.
        callerContext.removeHotspotListener(hotspotListener);
    }
}

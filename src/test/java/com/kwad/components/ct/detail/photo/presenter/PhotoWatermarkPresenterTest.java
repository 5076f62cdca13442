/*
 * Checks where the watermark presenter places its view, and how hotspot events and page settings
 * change its margins. bind makes a new presenter on the same root for each waterMarkPosition value
 * and returns its view, whose layout params are read as FrameLayout params. Listeners from an
 * earlier bind stay in the page's lists unless unbind runs first. The margins are asserted in
 * pixels.
 */
package com.kwad.components.ct.detail.photo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.kwad.components.ct.detail.DetailCallerContext;
import com.kwad.components.ct.detail.TestPage;
import com.kwad.components.ct.detail.photo.watermark.kwai.WaterMarkView;
import com.kwad.components.ct.response.model.CtAdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class PhotoWatermarkPresenterTest {
    private final View root = TestPage.root();
    private final DetailCallerContext page = new DetailCallerContext();
    private PhotoWatermarkPresenter presenter;

    {
        // The template must exist before any bind, because bind writes into photoInfo.baseInfo.
        page.mAdTemplate = new CtAdTemplate();
    }

    private WaterMarkView bind(int position) {
        page.mAdTemplate.photoInfo.baseInfo.waterMarkPosition = position;
        presenter = new PhotoWatermarkPresenter();
        presenter.create(root);
        presenter.bind(page);
        return presenter.watermarkView;
    }

    private static FrameLayout.LayoutParams params(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void positionPicksSideAndAlignmentAndHotspotHidesAndShows() {
        page.mAdTemplate.photoInfo.hotspotInfo = "hot";
        // Position 0 hides the watermark and adds no hotspot listener, even with hotspot info
        // present.
        assertEquals(View.INVISIBLE, bind(0).getVisibility());
        assertTrue(page.hotspotListeners.isEmpty());

        WaterMarkView left = bind(2);
        assertEquals(Gravity.LEFT, params(left).gravity);
        assertEquals(36, params(left).leftMargin);
        // Only a visible watermark reacts to hotspot events: it hides on open and shows again on
        // close.
        page.hotspotListeners.forEach(l -> l.onHotspotOpen());
        assertEquals(View.INVISIBLE, left.getVisibility());
        page.hotspotListeners.forEach(l -> l.onHotspotClose(0));
        assertEquals(View.VISIBLE, left.getVisibility());
        presenter.unbind();
        assertTrue(page.hotspotListeners.isEmpty());

        WaterMarkView right = bind(1);
        assertEquals(Gravity.RIGHT, params(right).gravity);
        assertEquals(36, params(right).rightMargin);
        // The horizontal mask separates the view's own text alignment from any vertical gravity
        // bits.
        assertEquals(Gravity.RIGHT, right.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Position 3 keeps right placement in the frame but aligns the text to the left, unlike
        // position 1.
        WaterMarkView other = bind(3);
        assertEquals(Gravity.RIGHT, params(other).gravity);
        assertEquals(Gravity.LEFT, other.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void topMarginAddsStatusBarTitleBarHotspotAndFeedOffsets() {
        // With no translucent status bar, the top margin is 0 even for a positioned watermark.
        assertEquals(0, params(bind(2)).topMargin);
        ((Activity) root.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBar = root.getResources().getDimensionPixelSize(
                root.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // A translucent status bar adds its height plus a base offset of 30 px.
        assertEquals(statusBar + 30, params(bind(2)).topMargin);

        page.homeContext.titleBarHeight = 132;
        page.mAdTemplate.photoInfo.hotspotInfo = "hot";
        // A title bar height of 132 and hotspot info each add to the margin; the hotspot part is
        // 150 px.
        assertEquals(statusBar + 132 + 150 + 30, params(bind(2)).topMargin);
        page.homeContext.mIsTubeFeed = true;
        // On a tube feed the 30 px base becomes 132 px.
        assertEquals(statusBar + 132 + 150 + 132, params(bind(2)).topMargin);
        page.homeContext.mSceneImpl = new DetailCallerContext.Scene(10);
        // Scene 10 drops the title bar height from the sum.
        assertEquals(statusBar + 150 + 132, params(bind(2)).topMargin);
    }
}

/*
 * Drives WallpaperPresenter on the real detail-page layout. Binding shows the dismiss layout, and
 * each single tap on the video container toggles it. A double tap and the tap right after it leave
 * it as it was. A page-visible event shows it again.
 */
package com.kwad.components.ct.wallpaper.presenter;

import static com.kwad.components.ct.detail.TestPage.doubleTap;
import static com.kwad.components.ct.detail.TestPage.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.kwad.components.core.listener.PageStateListener;
import com.kwad.components.ct.detail.DetailCallerContext;
import com.kwad.components.ct.detail.TestPage;
import com.kwad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPresenterTest {
    @Test
    public void tapsToggleTheDismissLayoutAndPageVisibleShowsIt() {
        View root = TestPage.root();
        View container = root.findViewById(R.id.ksad_video_container);
        View dismiss = root.findViewById(R.id.ksad_wallpaper_dismiss_layout);
        // Hiding it first proves that bind is what makes it visible.
        dismiss.setVisibility(View.GONE);
        DetailCallerContext page = new DetailCallerContext();
        WallpaperPresenter presenter = new WallpaperPresenter();
        presenter.create(root);
        presenter.bind(page);
        assertEquals(View.VISIBLE, dismiss.getVisibility());

        tap(container);
        assertEquals(View.GONE, dismiss.getVisibility());
        // The double tap and the tap straight after it keep it GONE; only the following tap shows
        // it.
        doubleTap(container);
        tap(container);
        assertEquals(View.GONE, dismiss.getVisibility());
        tap(container);
        assertEquals(View.VISIBLE, dismiss.getVisibility());

        dismiss.setVisibility(View.GONE);
        // This goes through pageListeners, a list separate from pageStateListeners, and shows the
        // layout whatever its state before.
        page.pageListeners.forEach(PageStateListener::onPageVisible);
        assertEquals(View.VISIBLE, dismiss.getVisibility());
    }
}

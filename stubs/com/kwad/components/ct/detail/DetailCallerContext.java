// Stand-in for the content SDK's page framework: what a detail page shares with its presenters.
package com.kwad.components.ct.detail;

import com.kwad.components.core.listener.PageStateListener;
import com.kwad.components.core.listener.PauseStateListener;
import com.kwad.components.ct.detail.player.DetailPlayModule;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.swipe.SwipeController;
import com.kwad.components.ct.home.swipe.SwipeListener;
import com.kwad.components.ct.hotspot.HotspotListener;
import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.ArrayList;
import java.util.List;

/** The host fills the fields and calls the listeners in the lists on page, swipe and hotspot events. */
public class DetailCallerContext {
    public final HomeContext homeContext = new HomeContext();
    public SlidePlayViewPager slidePlayViewPager;
    public DetailPlayModule playModule;
    public CtAdTemplate mAdTemplate;
    public final List<PageStateListener> pageStateListeners = new ArrayList<>();
    /** The same list as pageStateListeners, under the name the wallpaper page uses. */
    public final List<PageStateListener> pageListeners = pageStateListeners;
    public final List<SwipeListener> swipeListeners = new ArrayList<>();
    public final List<HotspotListener> hotspotListeners = new ArrayList<>();

    public void addHotspotListener(HotspotListener listener) {
        hotspotListeners.add(listener);
    }

    public void removeHotspotListener(HotspotListener listener) {
        hotspotListeners.remove(listener);
    }

    /** What the home page holding the detail pages shares with them. */
    public static class HomeContext {
        public PauseStateListener pauseStateListener;
        public SwipeController swipeController;
        public Scene mSceneImpl = new Scene(0);
        public int titleBarHeight;
        public boolean mIsTubeFeed;
    }

    /** The scene (placement) the page is shown in. */
    public static class Scene {
        private final int pageScene;

        public Scene(int pageScene) {
            this.pageScene = pageScene;
        }

        public int getPageScene() {
            return pageScene;
        }
    }
}

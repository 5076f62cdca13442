/*
 * Tests the presenter that pauses and resumes the detail video from its play button, taps on the
 * video container, swipe progress and hotspot events. Each test gets a fresh page from
 * createOnPage, which wires a DetailCallerContext with the player and a recorder of pause reports.
 * The test then binds through bind, with a source type that selects behaviour. Every check reads
 * two things together: the class of presenter.controlState and the button's visibility.
 */
package com.kwad.components.ct.detail.photo.presenter;

import static com.kwad.components.ct.detail.TestPage.doubleTap;
import static com.kwad.components.ct.detail.TestPage.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.kwad.components.core.listener.PageStateListener;
import com.kwad.components.ct.detail.DetailCallerContext;
import com.kwad.components.ct.detail.TestPage;
import com.kwad.components.ct.detail.photo.presenter.PhotoVideoControlPresenter.IdleState;
import com.kwad.components.ct.detail.photo.presenter.PhotoVideoControlPresenter.PausedState;
import com.kwad.components.ct.detail.photo.presenter.PhotoVideoControlPresenter.PlayingState;
import com.kwad.components.ct.detail.player.DetailPlayModule;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.swipe.SwipeController;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoVideoControlPresenterTest {
    private final PhotoVideoControlPresenter presenter = new PhotoVideoControlPresenter();
    private final DetailCallerContext page = new DetailCallerContext();
    private final DetailPlayModule player = new DetailPlayModule();
    /**
     * Holds, in order, every value the presenter reports to the home context's pause-state
     * listener; true is recorded on a hotspot pause and false on the resume.
     */
    private final List<Boolean> pauses = new ArrayList<>();
    /**
     * Counts taps that reach the swipe controller's handleTap instead of toggling playback.
     */
    private int swipeTaps;
    private View container;
    private View button;

    @Before
    public void createOnPage() {
        View root = TestPage.root();
        container = root.findViewById(R.id.ksad_video_container);
        page.playModule = player;
        page.mAdTemplate = new CtAdTemplate();
        // The method reference appends each report, so a test can assert on the whole sequence and
        // its length.
        page.homeContext.pauseStateListener = pauses::add;
        presenter.create(root);
        // The button is looked up only after create, from the presenter's own field rather than by
        // id.
        button = presenter.playButton;
    }

    private void bind(int sourceType) {
        // A new SlidePlayViewPager is made on each bind to carry the source type; the tests use 0
        // and 1, and 1 makes the button track swipe progress.
        page.slidePlayViewPager = new SlidePlayViewPager(sourceType);
        presenter.bind(page);
    }

    private void assertState(Class<?> state, int visibility) {
        assertEquals(state, presenter.controlState.getClass());
        assertEquals(visibility, button.getVisibility());
    }

    @Test
    public void clicksAndPlayerEventsDriveTheStateMachine() {
        bind(0);
        // Before the player starts, the presenter is Idle with the button hidden, and a click
        // changes nothing.
        assertState(IdleState.class, View.INVISIBLE);
        button.performClick();
        assertState(IdleState.class, View.INVISIBLE);

        // Starting the player alone moves the state to Playing, which shows the presenter follows
        // player events and not just its own clicks.
        player.start();
        assertState(PlayingState.class, View.INVISIBLE);
        button.performClick();
        assertState(PausedState.class, View.VISIBLE);
        // A pause from the button is marked as manual on the player, and the resume clears that
        // mark.
        assertTrue(player.isManuallyPaused());
        button.performClick();
        assertState(PlayingState.class, View.INVISIBLE);
        assertFalse(player.isManuallyPaused());

        // The player is paused once more and then a page-state change fires; it must drop back to
        // Idle and clear isPaused instead of keeping the pause.
        button.performClick();
        page.pageStateListeners.forEach(PageStateListener::onPageStateChanged);
        assertState(IdleState.class, View.INVISIBLE);
        assertFalse(presenter.isPaused);
    }

    @Test
    public void tapsToggleUnlessAfterDoubleTapOrTakenBySwipeAndSwipeSetsAlpha() {
        // Subclasses the swipe controller so that taps handed to it are counted instead of
        // handled.
        SwipeController swipe = new SwipeController() {
            @Override
            public void handleTap() {
                swipeTaps++;
            }
        };
        page.homeContext.swipeController = swipe;
        bind(0);
        player.start();
        tap(container);
        assertState(PausedState.class, View.VISIBLE);
        // The double tap and the single tap just after it leave the state at Paused; only the next
        // tap resumes.
        doubleTap(container);
        tap(container);
        assertState(PausedState.class, View.VISIBLE);
        tap(container);
        assertState(PlayingState.class, View.INVISIBLE);

        swipe.setTapEnabled(true);
        // While tap handling is enabled on the swipe controller, the tap goes to it, giving the
        // first swipeTaps count.
        tap(container); // to the swipe controller
        swipe.setTapEnabled(false);
        presenter.unbind();
        // With source type 1, a container tap reaches the swipe controller even after its tap
        // handling is turned off, so swipeTaps becomes 2 and playback is untouched.
        bind(1);
        player.start();
        tap(container);
        assertEquals(2, swipeTaps);
        assertState(PlayingState.class, View.INVISIBLE);

        // source type 1: the button shows as the swipe progresses, clickable only at 1
        assertEquals(0f, button.getAlpha(), 0f);
        page.swipeListeners.forEach(l -> l.onSwipeProgress(0.99f));
        // Alpha equals the progress value exactly, yet 0.99 is still too little for the button to
        // be clickable.
        assertEquals(0.99f, button.getAlpha(), 0f);
        assertFalse(button.isClickable());
        page.swipeListeners.forEach(l -> l.onSwipeProgress(1f));
        assertTrue(button.isClickable());
    }

    @Test
    public void hotspotPausesAndHidesThenResumesAndUnbindRemovesEveryListener() {
        // A non-null hotspotInfo makes bind register hotspot listeners; without it the list would
        // stay empty.
        page.mAdTemplate.photoInfo.hotspotInfo = "hot";
        bind(0);
        player.start();
        page.hotspotListeners.forEach(l -> l.onHotspotOpen());
        // Opening the hotspot pauses playback but keeps the button hidden, unlike a manual pause.
        assertState(PausedState.class, View.INVISIBLE);
        page.hotspotListeners.forEach(l -> l.onHotspotClose(0));
        assertState(PlayingState.class, View.INVISIBLE);
        // Each hotspot pause and resume is reported once, as true and then false.
        assertEquals(List.of(true, false), pauses);

        presenter.unbind();
        // unbind must remove the presenter from all three listener lists and from the button's
        // click listener.
        assertTrue(page.pageStateListeners.isEmpty() && page.swipeListeners.isEmpty()
                && page.hotspotListeners.isEmpty());
        assertFalse(button.hasOnClickListeners());
        // After unbind, neither a player start nor a tap changes the state, and no further pause
        // report is added.
        player.start();
        tap(container);
        assertState(IdleState.class, View.INVISIBLE);
        assertEquals(2, pauses.size());
    }
}

/*
 * Drives the play/pause control of a detail video page through a small state machine held in
 * controlState. Idle hides the button and ignores taps, Playing hides it and pauses on toggle, and
 * Paused shows it and resumes. Player callbacks, page-state changes, hotspot open/close, single
 * taps on the video container and play-button clicks either move the state or call
 * updatePlayState. updatePlayState pauses or resumes the play module and reports the change to the
 * home pause listener. onCreate must run before onBind, because onBind and resetControlState use
 * the views it looks up; onUnbind detaches what onBind attached and returns to Idle.
 */
package com.kwad.components.ct.detail.photo.presenter;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.kwad.components.core.listener.PageStateListener;
import com.kwad.components.core.listener.PageStateListenerAdapter;
import com.kwad.components.core.listener.PauseStateListener;
import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.components.core.video.VideoPlayStateListenerAdapter;
import com.kwad.components.ct.detail.DetailBasePresenter;
import com.kwad.components.ct.detail.player.DetailPlayModule;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.swipe.SwipeController;
import com.kwad.components.ct.home.swipe.SwipeListener;
import com.kwad.components.ct.home.swipe.SwipeListenerAdapter;
import com.kwad.components.ct.hotspot.HotspotListener;
import com.kwad.components.ct.hotspot.HotspotListenerAdapter;
import com.kwad.components.ct.response.kwai.CtAdTemplateHelper;
import com.kwad.components.ct.widget.KsAdFrameLayout;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;

public final class PhotoVideoControlPresenter extends DetailBasePresenter {

    /**
     * 点击播放按钮
     */
    public View.OnClickListener playButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            removeAutoHideCallback();
            // Only PlayingState pauses on toggle. Every other state gets resumePlay, and only
            // PausedState acts on that, so a click in Idle does nothing.
            if (getControlState() instanceof PlayingState) {
                getControlState().togglePlay();
            } else {
                getControlState().resumePlay();
            }
        }
    };

    /**
     * 是否为本页触发的暂停状态
     */
    public boolean isPaused = false;
    public ImageButton playButton;
    public SlidePlayViewPager slidePlayViewPager;
    /**
     * 首页滑动控制
     */
    public SwipeController swipeController;
    /**
     * 控制当前的UI状态
     */
    public ControlState controlState = new IdleState();
    private DetailPlayModule playController;
    private KsAdFrameLayout videoContainer;
    /**
     * 页面状态变化时，重设按钮状态
     */
    private PageStateListener pageStateListener = new PageStateListenerAdapter() {
        @Override
        public void onPageStateChanged() {
            resetControlState();
        }
    };
    /**
     * 视频视图的手势
     */
    private GestureDetector mGestureDetector;
    /**
     * 向播放模块提供是否为本页触发的暂停
     */
    private DetailPlayModule.ManualPauseChecker pausedChecker = new DetailPlayModule.ManualPauseChecker() {
        @Override
        public boolean isManuallyPaused() {
            // The play module reads this flag to tell a pause made by this presenter from other
            // pauses. updatePlayState sets it, and onBind, resetControlState, playback start and a
            // resume clear it.
            return isPaused;
        }
    };
    /**
     * Opening a hotspot pauses playback as a manual pause and hides the button. Closing it resumes
     * with resume(true), without checking the current control state.
     */
    private HotspotListener hotspotListener = new HotspotListenerAdapter() {
        @Override
        public final void onHotspotClose(int i) {
            updatePlayState(PhotoVideoControlPresenter.this, 0);

        }

        @Override
        public final void onHotspotOpen() {
            updatePlayState(PhotoVideoControlPresenter.this, 1);
            playButton.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Keeps the control state in step with the player: completion or error returns to Idle, start
     * and playing events go to Playing, and a pause event shows the button through PausedState.
     */
    private VideoPlayStateListener mVideoPlayStateListener = new VideoPlayStateListenerAdapter() {
        @Override
        public void onVideoPlayCompleted() {
            resetControlState();
        }

        @Override
        public void onVideoPlayError(int what, int extra) {
            resetControlState();
        }

        @Override
        public void onVideoPlayStart() {
            removeAutoHideCallback();
            getControlState().transitionTo(new PlayingState());
            // A fresh start also clears the manual-pause flag, so the checker reports false for
            // the new run.
            isPaused = false;
        }

        @Override
        public void onVideoPlaying() {
            getControlState().transitionTo(new PlayingState());

        }

        @Override
        public void onVideoPlayPaused() {
            getControlState().transitionTo(new PausedState());
        }
    };
    private Runnable autoHidePauseCallback = new Runnable() {
        @Override
        public void run() {
            // Going to PlayingState hides the play button. The click, tap, start and reset paths
            // remove this runnable from the button first, which drops any pending run.
            Logger.d("PhotoVideoControlPresenter", "mAutoHidePauseButtonCallback run=" + controlState);
            if (controlState != null) {
                controlState.transitionTo(new PlayingState());
            }
        }
    };
    private GestureDetector.SimpleOnGestureListener tapGestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean consumed = false;
        public long lastTapTime = 0;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // consumed is only ever set to false (here, at its declaration and in
            // onSingleTapConfirmed), so onDoubleTap always returns false.
            consumed = false;
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Records the time of the double tap, so a single-tap confirmation that arrives within
            // the jump tap timeout after it is ignored.
            lastTapTime = SystemClock.elapsedRealtime();
            return consumed;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // With lastTapTime at 0 the difference is the whole elapsed realtime, far past the
            // timeout, so the tap is handled. For a double tap at 1000 ms and a confirmation at
            // 1050 ms the difference is 50, and the tap is dropped whenever the timeout exceeds 50
            // ms.
            final long sinceTap = SystemClock.elapsedRealtime() - lastTapTime;
            boolean isDoubleTap = sinceTap < ViewConfiguration.getJumpTapTimeout();
            if (!isDoubleTap) {
                removeAutoHideCallback();
                // The tap goes to the swipe controller when one exists and either the pager's
                // source type is non-zero or the controller allows taps; otherwise it toggles
                // play. The source type is read only when swipeController is non-null.
                if (swipeController != null && (slidePlayViewPager.getSourceType() != 0 || swipeController.isTapEnabled())) {
                    swipeController.handleTap();
                } else {
                    getControlState().togglePlay();
                }
                consumed = false;
                // Resetting lastTapTime means the next confirmation is measured against 0 and is
                // not taken as part of a double tap.
                lastTapTime = 0;
                return true;
            }
            return false;
        }
    };
    private SwipeListener swipeListener = new SwipeListenerAdapter() {
        @Override
        public void onSwipeProgress(float swipeRate) {
            setButtonAlpha(swipeRate);
        }
    };


    /**
     * togglePosition 1 pauses and sets isPaused; any other value resumes with resume(true) and
     * clears it. The listener gets true for a pause and false for a resume. Nothing happens, the
     * listener call included, while the presenter has no play module, as before the first onBind.
     */
    public static void updatePlayState(PhotoVideoControlPresenter presenter, int togglePosition) {
        DetailPlayModule playController2 = presenter.playController;
        if (playController2 != null) {
            boolean isPlaying = false;
            if (togglePosition == 1) {
                presenter.isPaused = true;
                playController2.pause();
                isPlaying = true;
            } else {
                presenter.isPaused = false;
                playController2.resume(true);

            }
            PauseStateListener pauseStateListener = presenter.callerContext.homeContext.pauseStateListener;
            if (pauseStateListener != null) {
                pauseStateListener.onPauseStateChanged(isPlaying);
            }
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.isPaused = false;
        this.slidePlayViewPager = callerContext.slidePlayViewPager;
        this.swipeController = callerContext.homeContext.swipeController;
        playController = callerContext.playModule;
        playController.addManualPauseChecker(this.pausedChecker);

        // 视频播放事件监听
        playController.addVideoPlayStateListener(this.mVideoPlayStateListener);
        // 页面状态监听
        callerContext.pageStateListeners.add(this.pageStateListener);
        // Each bind starts from Idle with the button hidden, whatever state the previous bind left
        // behind.
        resetControlState();
        // 播放按钮点击
        this.playButton.setOnClickListener(this.playButtonClickListener);
        // A new detector is made on every bind, and onUnbind removes that same instance from the
        // container.
        this.mGestureDetector = new GestureDetector(getContext(), this.tapGestureListener);
        this.videoContainer.addGestureDetector(this.mGestureDetector);
        // The hotspot listener is added only for templates that have a hotspot; onUnbind removes
        // it in either case.
        if (CtAdTemplateHelper.hasHotspot(callerContext.mAdTemplate)) {
            callerContext.addHotspotListener(this.hotspotListener);
        }
        // Source type 0 starts the button fully opaque and clickable. Any other type starts it
        // transparent and unclickable until swipe progress raises the alpha.
        this.setButtonAlpha(slidePlayViewPager.getSourceType() == 0 ? 1 : 0);
        callerContext.swipeListeners.add(this.swipeListener);
    }

    public final void setButtonAlpha(float alpha) {
        this.playButton.setAlpha(alpha);
        // Clickability needs alpha to equal exactly 1, so a swipe rate of 0.99 leaves the button
        // almost opaque but not clickable.
        this.playButton.setClickable(alpha == 1);
    }

    /**
     * @param visible true - 展示播放按钮 false - 隐藏播放按钮
     */
    public final void setPlayButtonVisible(boolean visible) {
        // The play icon is set again as the background on every call, hidden or shown.
        this.playButton.setBackgroundResource(R.drawable.ksad_photo_video_play_icon_2);
        this.playButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public final ControlState getControlState() {
        // Falls back to a PlayingState when the field is null, so callers always get a state to
        // act on.
        if (this.controlState == null) {
            this.controlState = new PlayingState();
        }
        return this.controlState;
    }

    public final void resetControlState() {
        removeAutoHideCallback();
        // Assigned directly instead of through transitionTo, so onEnter does not run; that is why
        // the button is hidden explicitly on the next line.
        this.controlState = new IdleState();
        this.setPlayButtonVisible(false);
        this.isPaused = false;
    }

    public final void removeAutoHideCallback() {
        this.playButton.removeCallbacks(this.autoHidePauseCallback);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.playButton = (ImageButton) this.findViewById(R.id.ksad_video_control_button);
        KsAdFrameLayout view = (KsAdFrameLayout) this.findViewById(R.id.ksad_video_container);
        this.videoContainer = view;
        view.setClickable(true);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Reverses onBind. The final reset to Idle also drops a pending auto-hide run and clears
        // isPaused.
        playController.removeManualPauseChecker(this.pausedChecker);
        playController.removeVideoPlayStateListener(this.mVideoPlayStateListener);
        this.playButton.setOnClickListener(null);
        callerContext.pageStateListeners.remove(this.pageStateListener);
        this.videoContainer.removeGestureDetector(this.mGestureDetector);
        resetControlState();
        callerContext.removeHotspotListener(this.hotspotListener);
        callerContext.swipeListeners.remove(this.swipeListener);
    }

    /**
     * 视频控制状态基类
     */
    public interface ControlState {
        /**
         * transitionTo replaces the presenter's current state, and onEnter applies that state's
         * button visibility. All of these are annotated for main-thread use.
         */
        @MainThread
        void resumePlay();

        @MainThread
        void togglePlay();

        @MainThread
        void transitionTo(@NonNull ControlState state);

        @MainThread
        void onEnter();
    }

    /**
     * 空闲 隐藏播放按钮，不允许切换播放
     */
    public final class IdleState extends AbstractControlState {

        @Override
        public void onEnter() {
            setPlayButtonVisible(false);
        }

        /**
         * resumePlay is also the inherited no-op, so neither clicks nor taps change playback in
         * Idle until a player event moves the state.
         */
        @Override
        public void togglePlay() {
            // 空闲状态下，不处理点击事件，等待状态切换
        }
    }

    /**
     * 正在播放，隐藏播放按钮，允许暂停播放事件
     */
    public final class PlayingState extends AbstractControlState {

        @Override
        public void onEnter() {
            setPlayButtonVisible(false);
        }

        @Override
        public void togglePlay() {
            // This does not change the state itself. The move to PausedState comes from
            // onVideoPlayPaused.
            updatePlayState(PhotoVideoControlPresenter.this, 1);
        }
    }

    /**
     * 暂停播放，展示播放按钮，允许继续播放事件
     */
    public final class PausedState extends AbstractControlState {

        @Override
        public void onEnter() {
            setPlayButtonVisible(true);
        }

        @Override
        public void resumePlay() {
            // Like togglePlay, this only resumes. The return to PlayingState comes from the
            // player's start or playing callbacks.
            updatePlayState(PhotoVideoControlPresenter.this, 0);
        }

        @Override
        public void togglePlay() {
            updatePlayState(PhotoVideoControlPresenter.this, 0);
        }
    }

    /**
     * 控制状态基类
     */
    public abstract class AbstractControlState implements ControlState {

        @Override
        public final void transitionTo(@NonNull ControlState newState) {
            // The field is set before onEnter runs, so anything onEnter triggers already sees the
            // new state.
            controlState = newState;
            newState.onEnter();
        }

        /**
         * No-op defaults, so a state only overrides the actions it reacts to.
         */
        @Override
        public void resumePlay() {

        }

        @Override
        public void togglePlay() {

        }
    }
}

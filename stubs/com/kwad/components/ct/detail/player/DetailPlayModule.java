// Stand-in for the content SDK's detail page player: keeps the play state and reports it; plays no video.
package com.kwad.components.ct.detail.player;

import com.kwad.components.core.video.VideoPlayStateListener;

import java.util.ArrayList;
import java.util.List;

public class DetailPlayModule {
    /** Tells whether a page paused playback on its own. */
    public interface ManualPauseChecker {
        boolean isManuallyPaused();
    }

    private final List<ManualPauseChecker> pauseCheckers = new ArrayList<>();
    private final List<VideoPlayStateListener> listeners = new ArrayList<>();
    private boolean playing;

    public void addManualPauseChecker(ManualPauseChecker checker) {
        pauseCheckers.add(checker);
    }

    public void removeManualPauseChecker(ManualPauseChecker checker) {
        pauseCheckers.remove(checker);
    }

    public void addVideoPlayStateListener(VideoPlayStateListener listener) {
        listeners.add(listener);
    }

    public void removeVideoPlayStateListener(VideoPlayStateListener listener) {
        listeners.remove(listener);
    }

    /** True when one of the pages paused playback on its own. */
    public boolean isManuallyPaused() {
        for (ManualPauseChecker checker : pauseCheckers) {
            if (checker.isManuallyPaused()) {
                return true;
            }
        }
        return false;
    }

    /** Starts the video from its beginning. */
    public void start() {
        playing = true;
        for (VideoPlayStateListener listener : new ArrayList<>(listeners)) {
            listener.onVideoPlayStart();
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            for (VideoPlayStateListener listener : new ArrayList<>(listeners)) {
                listener.onVideoPlayPaused();
            }
        }
    }

    public void resume(boolean byUser) {
        if (!playing) {
            playing = true;
            for (VideoPlayStateListener listener : new ArrayList<>(listeners)) {
                listener.onVideoPlaying();
            }
        }
    }
}

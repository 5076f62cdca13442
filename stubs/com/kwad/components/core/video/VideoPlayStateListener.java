// Stand-in for the content SDK's player: the play-state events it reports.
package com.kwad.components.core.video;

public interface VideoPlayStateListener {
    void onVideoPlayStart();

    void onVideoPlaying();

    void onVideoPlayPaused();

    void onVideoPlayCompleted();

    void onVideoPlayError(int what, int extra);
}

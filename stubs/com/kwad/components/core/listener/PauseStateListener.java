// Stand-in for the content SDK's page framework: told when a page pauses (true) or resumes (false) its video.
package com.kwad.components.core.listener;

public interface PauseStateListener {
    void onPauseStateChanged(boolean paused);
}

// Stand-in for the content SDK's page framework: what a detail page tells its presenters about itself.
package com.kwad.components.core.listener;

public interface PageStateListener {
    void onPageVisible();

    void onPageStateChanged();
}

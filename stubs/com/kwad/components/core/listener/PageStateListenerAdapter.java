// Stand-in for the content SDK's page framework: a PageStateListener that ignores every call.
package com.kwad.components.core.listener;

public class PageStateListenerAdapter implements PageStateListener {
    @Override
    public void onPageVisible() {
    }

    @Override
    public void onPageStateChanged() {
    }
}

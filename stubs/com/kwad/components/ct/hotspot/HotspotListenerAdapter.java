// Stand-in for the content SDK's hotspot panel: a HotspotListener that ignores every call.
package com.kwad.components.ct.hotspot;

public class HotspotListenerAdapter implements HotspotListener {
    @Override
    public void onHotspotOpen() {
    }

    @Override
    public void onHotspotClose(int reason) {
    }
}

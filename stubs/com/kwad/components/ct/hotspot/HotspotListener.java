// Stand-in for the content SDK's hotspot (trending list) panel: told when it opens and closes.
package com.kwad.components.ct.hotspot;

public interface HotspotListener {
    void onHotspotOpen();

    void onHotspotClose(int reason);
}

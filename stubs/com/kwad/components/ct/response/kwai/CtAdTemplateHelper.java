// Stand-in for the content SDK's template helper.
package com.kwad.components.ct.response.kwai;

import com.kwad.components.ct.response.model.CtAdTemplate;

public final class CtAdTemplateHelper {
    private CtAdTemplateHelper() {
    }

    /** True when the template's photo carries a hotspot. */
    public static boolean hasHotspot(CtAdTemplate template) {
        return template != null && template.photoInfo != null && template.photoInfo.hotspotInfo != null;
    }
}

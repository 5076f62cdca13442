// Stand-in for the content SDK's photo model, with the hotspot the photo belongs to (null: none).
package com.kwad.components.ct.response.model;

import com.kwad.sdk.core.response.model.PhotoInfo;

public class CtPhotoInfo extends PhotoInfo {
    public String hotspotInfo;
}

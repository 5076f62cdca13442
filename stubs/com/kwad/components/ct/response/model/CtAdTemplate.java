// Stand-in for the content SDK's template model: the content a detail page shows.
package com.kwad.components.ct.response.model;

public class CtAdTemplate {
    public CtPhotoInfo photoInfo = new CtPhotoInfo();
}

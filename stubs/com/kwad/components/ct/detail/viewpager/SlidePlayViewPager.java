// Stand-in for the content SDK's sliding detail pager: only the source type of the pages it shows.
package com.kwad.components.ct.detail.viewpager;

public class SlidePlayViewPager {
    private final int sourceType;

    public SlidePlayViewPager(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }
}

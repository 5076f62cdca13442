// Stand-in for the Baidu content SDK: one item of its content feed (an article, video or ad) as the
// caller gives it; an impression and a click are written to the Android log (no detail page opens).
package com.baidu.mobads.sdk.api;

import android.util.Log;
import android.view.View;

import java.util.List;

public class IBasicCPUData {

    private static final String TAG = "IBasicCPUData";

    private final String type;
    private final String title;
    private final String author;
    private final String brandName;
    private final long updateTime;
    private final int playCounts;
    private final List<String> smallImageUrls;

    public IBasicCPUData(String type, String title, String author, String brandName, long updateTime,
            int playCounts, List<String> smallImageUrls) {
        this.type = type;
        this.title = title;
        this.author = author;
        this.brandName = brandName;
        this.updateTime = updateTime;
        this.playCounts = playCounts;
        this.smallImageUrls = smallImageUrls;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getBrandName() {
        return brandName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getPlayCounts() {
        return playCounts;
    }

    public List<String> getSmallImageUrls() {
        return smallImageUrls;
    }

    public void onImpression(View view) {
        Log.i(TAG, "impression " + title);
    }

    public void handleClick(View view) {
        Log.i(TAG, "click " + title);
    }
}

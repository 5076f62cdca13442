/*
 * An immutable feed item wrapping one content SDK record and its track id. Its item type is the
 * ordinal of ItemType.CPU_DATA, so reordering that enum changes the number adapters receive.
 */
package cui;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import content.mds.FeedItem;

/**
 * A feed item holding one item of the Baidu content SDK.
 */
public class CpuFeedItem implements FeedItem {

    private final IBasicCPUData cpuData;
    private final String trackId;

    public CpuFeedItem(IBasicCPUData cpuData, String trackId) {
        this.cpuData = cpuData;
        this.trackId = trackId;
    }

    public IBasicCPUData getCpuData() {
        return cpuData;
    }

    @Override
    public int getItemType() {
        return ItemType.CPU_DATA.ordinal();
    }

    @Override
    public String getTrackId() {
        return trackId;
    }
}

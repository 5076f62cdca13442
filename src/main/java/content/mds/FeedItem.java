/*
 * ItemType holds only CPU_DATA, whose ordinal is 0, the one type value defined.
 */
package content.mds;

/**
 * An item of the content feed: its kind (an {@link ItemType} ordinal) and the id its clicks are reported with.
 */
public interface FeedItem {

    enum ItemType {
        CPU_DATA
    }

    int getItemType();

    String getTrackId();
}

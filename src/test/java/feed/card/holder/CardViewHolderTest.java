/*
 * Robolectric tests for CardViewHolder binding feed items. Each test builds a CpuFeedItem around
 * an IBasicCPUData with a fixed author, brand and image list, binds it with or without a click
 * callback, and then checks three things: view visibility, the Glide request on the cover image,
 * and the messages ShadowLog captured under the AdReporter and IBasicCPUData tags. An item of type
 * "" is treated as an ad: it reports being shown and handles its own click without the callback.
 * Other types call the callback and hide empty fields. Log counts start from zero in every test
 * because Robolectric resets ShadowLog between tests.
 */
package feed.card.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.request.Request;

import cui.CpuFeedItem;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CardViewHolderTest {

    /**
     * The URL is only checked as text inside a running Glide request, so nothing needs to serve
     * it.
     */
    private static final String URL = "http://127.0.0.1:9/cover.png";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One holder is shared by every bind in a test, which lets a test rebind the same views as a
     * recycled card.
     */
    private final CardViewHolder holder = CardViewHolder.newInstance(context, null);
    /**
     * Counts callback runs. JUnit makes a new instance per test, so it always starts at zero.
     */
    private int clicks;

    private CpuFeedItem item(String type, String title, List<String> images) {
        // Author and brand differ so the assertions can tell which one the holder shows; an ad
        // shows the brand.
        return new CpuFeedItem(new IBasicCPUData(type, title, "Author", "Brand", 0L, 12, images), "track7");
    }

    private static int logs(String tag) {
        // Counts every message logged under the tag since the test began.
        return ShadowLog.getLogsForTag(tag).size();
    }

    /** G1: the hidden type strings are "", so an item of type "" is an ad. */
    @Test
    public void adCardShowsTextsImageAndIconAndClickSkipsListener() {
        holder.bindWithCallback(0, context, item("", "Title", Collections.singletonList(URL)), () -> clicks++);

        assertEquals("Title", holder.titleView.getText().toString());
        assertEquals(View.VISIBLE, holder.titleView.getVisibility());
        assertEquals("Brand", holder.authorView.getText().toString());
        // The ad's time text is empty, yet the recycled-ad case below shows the time view stays
        // visible.
        assertEquals("", holder.timeView.getText().toString());
        assertEquals(View.VISIBLE, holder.actionImage.getVisibility());
        assertTrue(holder.actionImage.getDrawable() != null);
        assertEquals(View.VISIBLE, holder.imageContainer.getVisibility());
        // Glide keeps its Request as a view tag under this id, so reading it proves a load was
        // started for the URL.
        Request request = (Request) holder.coverImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(request.isRunning() && request.toString().contains(URL));
        assertEquals("ad shown", ShadowLog.getLogsForTag("AdReporter").get(0).msg);
        assertEquals(1, logs("IBasicCPUData"));

        holder.itemView.performClick();
        // This is the second AdReporter message, written on click; it ends with "type " followed
        // by the empty type string.
        assertEquals("click track7 source 13 type ", ShadowLog.getLogsForTag("AdReporter").get(1).msg);
        assertEquals("click Title", ShadowLog.getLogsForTag("IBasicCPUData").get(1).msg);
        // The ad handled the click itself, so the callback never ran.
        assertEquals(0, clicks);
    }

    @Test
    public void otherTypeWithoutImagesHidesEmptyPartsAndTellsListener() {
        // A non-ad with an empty title and no image list: every optional part must be hidden and
        // nothing is reported as shown.
        holder.bindWithCallback(1, context, item("news", "", null), () -> clicks++);

        assertEquals(View.GONE, holder.titleView.getVisibility());
        assertEquals(View.GONE, holder.authorView.getVisibility());
        assertEquals(View.GONE, holder.timeView.getVisibility());
        assertEquals(View.GONE, holder.actionImage.getVisibility());
        assertEquals(View.GONE, holder.imageContainer.getVisibility());
        assertNull(holder.coverImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertEquals(0, logs("AdReporter"));

        holder.itemView.performClick();
        assertEquals(1, clicks);
        // One IBasicCPUData message comes from binding and one from the click.
        assertEquals(2, logs("IBasicCPUData"));

        // the same card recycled for an ad with an empty image list
        holder.bindWithCallback(2, context, item("", "Title", Collections.emptyList()), () -> clicks++);
        // Views hidden by the previous bind must become visible again, so binding has to reset
        // visibility. An empty image list hides the container just as null does.
        assertEquals(View.VISIBLE, holder.authorView.getVisibility());
        assertEquals(View.VISIBLE, holder.timeView.getVisibility());
        assertEquals(View.GONE, holder.imageContainer.getVisibility());
    }

    @Test
    public void clickWithoutListenerStillReportsAndHandsOn() {
        holder.bind(context, item("news", "Title", null));

        holder.itemView.performClick();
        // The click of a non-ad item without a listener still writes one AdReporter message, the
        // bind having written none.
        assertEquals(1, logs("AdReporter"));
        assertEquals(2, logs("IBasicCPUData"));
    }
}

package cui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.OooO0o;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /** The pager's form: the placeholder shows while Glide waits for the view's size (nothing is fetched). */
    @Test
    public void placeholderShowsUntilTheImageIsThere() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        OooO0o request = (OooO0o) ((ImageRequest) ImageLoader.with(context).load("http://127.0.0.1:9/a.png"))
                .placeholder(android.R.color.black);
        request.o0000oO0(view);

        assertEquals(Color.BLACK, ((ColorDrawable) view.getDrawable()).getColor());
    }
}

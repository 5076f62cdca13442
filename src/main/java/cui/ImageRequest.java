package cui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.OooO0o;

/**
 * One image request: an optional placeholder, then into(view) hands it to Glide.
 */
public class ImageRequest extends OooO0o {

    ImageRequest(Context context, String url) {
        super(context, url);
    }

    public ImageRequest placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public void into(ImageView view) {
        o0000oO0(view);
    }
}

/*
 * Builds one feed card view tree in code. Each child gets a resource id so the title, cover,
 * author, time and action views can be found by id. All sizes are dp values multiplied by the
 * display density, mostly derived from a single 8dp gap. Each build call returns a new, unattached
 * vertical LinearLayout with plain ViewGroup layout params, which a parent may replace when it
 * adds the card.
 */
package cui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.R;

/**
 * Builds the feed card in code: title, image container with the cover, then author, time and action image.
 */
public class CardLayoutBuilder {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    public View build(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        // Example at density 2.75: the gap is round(22.0) = 22 px. The card then has 44 px side
        // padding and 22 px top and bottom padding, and the action image is 44 by 44 px.
        int gap = Math.round(8 * dp);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(gap * 2, gap, gap * 2, gap);
        card.setBackgroundColor(Color.WHITE);
        card.setLayoutParams(new ViewGroup.LayoutParams(MATCH, WRAP));

        TextView title = text(context, R.id.card_title, 16, Color.BLACK);
        title.setMaxLines(2);
        card.addView(title, new LinearLayout.LayoutParams(MATCH, WRAP));

        LinearLayout images = new LinearLayout(context);
        images.setId(R.id.card_image_container);
        ImageView cover = new ImageView(context);
        cover.setId(R.id.card_cover);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setBackgroundColor(Color.LTGRAY);
        // The cover height is fixed at 160dp, for example 440 px at density 2.75. CENTER_CROP
        // fills the full width and crops any overflow.
        images.addView(cover, new LinearLayout.LayoutParams(MATCH, Math.round(160 * dp)));
        LinearLayout.LayoutParams imagesParams = new LinearLayout.LayoutParams(MATCH, WRAP);
        imagesParams.topMargin = gap;
        card.addView(images, imagesParams);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        // The author view sizes itself to its text.
        bottom.addView(text(context, R.id.card_author, 12, Color.DKGRAY));
        TextView time = text(context, R.id.card_time, 12, Color.GRAY);
        // One gap of left padding separates the time from the author.
        time.setPadding(gap, 0, 0, 0);
        // Zero width with weight 1 makes the time view take all remaining space, which pushes the
        // action image to the right end.
        bottom.addView(time, new LinearLayout.LayoutParams(0, WRAP, 1f));
        ImageView action = new ImageView(context);
        action.setId(R.id.card_action);
        bottom.addView(action, new LinearLayout.LayoutParams(gap * 2, gap * 2));
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(MATCH, WRAP);
        bottomParams.topMargin = gap;
        card.addView(bottom, bottomParams);
        return card;
    }

    /**
     * The one-argument setTextSize treats the value as sp, so the text follows the user's font
     * scale.
     */
    private static TextView text(Context context, int id, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }
}

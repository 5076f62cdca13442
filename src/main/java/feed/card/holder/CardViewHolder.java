/*
 * Binds one feed card for an IBasicCPUData item: title, an author or brand line, a time or
 * play-count line, a cover image, impression tracking and a click handler. Both bind entry points
 * act only on CPU_DATA items and delegate to bindData; bind passes no position and no click
 * listener. The item's type string picks the layout: one matching type records an ad view and
 * shows a brand line and an ad icon, while other types show the author with a time or play count.
 * Clicks are reported, passed to the SDK and, depending on the type, forwarded to the adapter's
 * listener.
 */
package feed.card.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;

import content.mds.CardAdapter;
import content.mds.FeedItem;

import cui.AdReporter;
import cui.AdViewHelper;
import cui.CardLayoutBuilder;
import cui.CpuFeedItem;
import cui.FormatUtils;
import cui.StringCipher;

import java.util.List;

/**
 * 卡片样式ViewHolder
 */
public class CardViewHolder extends RecyclerView.ViewHolder {

    public TextView authorView;
    public ImageView actionImage;
    public LinearLayout imageContainer;
    public TextView timeView;
    public ImageView coverImage;
    public TextView titleView;

    /**
     * Looks up each child once so binding never repeats findViewById. The view must contain all
     * six ids, or the matching field stays null.
     */
    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.card_title);
        imageContainer = itemView.findViewById(R.id.card_image_container);
        coverImage = itemView.findViewById(R.id.card_cover);
        authorView = itemView.findViewById(R.id.card_author);
        timeView = itemView.findViewById(R.id.card_time);
        actionImage = itemView.findViewById(R.id.card_action);
    }

    /**
     * The parent argument is unused; the item view comes from CardLayoutBuilder alone.
     */
    @Keep
    public static CardViewHolder newInstance(Context context, ViewGroup parent) {
        final View itemView = new CardLayoutBuilder()
                .build(context);
        return new CardViewHolder(itemView);
    }

    /**
     * An item of any other type leaves the views and click listener from the previous bind in
     * place.
     */
    public void bind(@NonNull final Context context, FeedItem data) {
        int type = data.getItemType();
        if (FeedItem.ItemType.CPU_DATA.ordinal() == type) {
            bindData(null, context, (CpuFeedItem) data, null);
        }
    }

    /**
     * Same as bind, but also passes the adapter position to the ad icon and the listener for
     * clicks.
     */
    public void bindWithCallback(Integer position, @NonNull final Context context, FeedItem data, final CardAdapter.OnCardClickListener cardClickListener) {
        int type = data.getItemType();

        if (FeedItem.ItemType.CPU_DATA.ordinal() == type) {
            bindData(position, context, (CpuFeedItem) data, cardClickListener);
        }
    }

    private void bindData(final Integer position, final Context context, CpuFeedItem data, final CardAdapter.OnCardClickListener cardClickListener) {
        final IBasicCPUData baiduNativeAdData = data.getCpuData();
        // Without SDK data, nothing is rebound and no click handler is set.
        if (baiduNativeAdData == null) {

            return;
        }

        String title = baiduNativeAdData.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        final String type = baiduNativeAdData.getType();
        // A match records an ad view, falls back to a decoded default brand name, and shows a
        // decoded label in the time slot.
        if (StringCipher.decode("").equalsIgnoreCase(type)) {
            AdReporter.getInstance().recordAdShown(context);
            String brandName = baiduNativeAdData.getBrandName();
            if (TextUtils.isEmpty(brandName)) {
                brandName = StringCipher.decode("");
            }
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(brandName);

            timeView.setVisibility(View.VISIBLE);
            timeView.setText(StringCipher.decode(""));

            // Only this branch binds actionImage; the other branch hides it.
            AdViewHelper.bindAdIcon(baiduNativeAdData, itemView, actionImage, position);
        } else {
            actionImage.setVisibility(View.GONE);
            String time;
            String author;
            // The first two matching types show the author with a formatted update time, and the
            // third shows the author with a formatted play count. Any other type blanks both
            // lines.
            if (StringCipher.decode("").equalsIgnoreCase(type)) {
                author = baiduNativeAdData.getAuthor();
                time = FormatUtils.formatTime(baiduNativeAdData.getUpdateTime());
            } else if (StringCipher.decode("").equalsIgnoreCase(type)) {
                author = baiduNativeAdData.getAuthor();
                time = FormatUtils.formatTime(baiduNativeAdData.getUpdateTime());
            } else if (StringCipher.decode("").equalsIgnoreCase(type)) {
                author = baiduNativeAdData.getAuthor();
                time = FormatUtils.formatCount(baiduNativeAdData.getPlayCounts());
            } else {
                author = "";
                time = "";
            }

            // Lines are hidden rather than left empty, so the card collapses when a field is
            // missing.
            if (TextUtils.isEmpty(author)) {
                authorView.setVisibility(View.GONE);
            } else {
                authorView.setVisibility(View.VISIBLE);
                authorView.setText(author);
            }

            if (TextUtils.isEmpty(time)) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(time);
            }
        }

        // 设置封面图
        final List<String> urlImages = baiduNativeAdData.getSmallImageUrls();
        if (urlImages == null || urlImages.isEmpty()) { // 无图UI
            imageContainer.setVisibility(View.GONE);
        } else { // 有图UI
            imageContainer.setVisibility(View.VISIBLE);
            // Only the first small image is shown, loaded by Glide into coverImage.
            final String imgUrl = urlImages.get(0);

            Glide.with(context)
                    .load(imgUrl)
                    .into(coverImage);
        }

        //*********************** START 注册曝光事件 *******************************/
        // 注册曝光，传入当前Card的整个item的ItemView进行曝光绑定。
        baiduNativeAdData.onImpression(itemView);

        //*********************** END 注册曝光事件 *******************************/

        //*********************** START 注册点击事件 *******************************/
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the click with the feed track id, the fixed value 13 and the type string
                // before the SDK handles it.
                AdReporter.getInstance().reportClick(context, ((FeedItem) data).getTrackId(), 13, type);

                // 调用详情页注册点击
                baiduNativeAdData.handleClick(v);
                // 通知外部点击事件
                if (!StringCipher.decode("").equalsIgnoreCase(type)) {
                    // A null listener simply skips the notification.
                    if (cardClickListener != null) {
                        cardClickListener.onCardClick();
                    }
                }
            }
        });
    }
}

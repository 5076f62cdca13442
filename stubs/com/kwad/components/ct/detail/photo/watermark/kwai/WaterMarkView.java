// Stand-in for the content SDK's author watermark: the author's name as text.
package com.kwad.components.ct.detail.photo.watermark.kwai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.PhotoInfo;

public class WaterMarkView extends TextView {
    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAuthorInfo(PhotoInfo.AuthorInfo authorInfo) {
        setText(authorInfo == null ? null : authorInfo.authorName);
    }

    /** 1 aligns the text to the right, anything else to the left. */
    public void setAlignment(int alignment) {
        setGravity(alignment == 1 ? Gravity.RIGHT : Gravity.LEFT);
    }
}

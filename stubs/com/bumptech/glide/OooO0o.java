// Stand-in for Glide's obfuscated request builder: keeps the url and the placeholder and hands the
// request to the real Glide when it is put into a view.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class OooO0o {

    protected final Context context;
    protected final String url;
    protected int placeholderId;

    public OooO0o(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Loads the url into the view, showing the placeholder (if any) until it is there. */
    public void o0000oO0(ImageView view) {
        Glide.with(context).load(url).placeholder(placeholderId).into(view);
    }
}

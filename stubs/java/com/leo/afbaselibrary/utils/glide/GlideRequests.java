// Stand-in for the base library com.leo.afbaselibrary: Glide's generated GlideRequests, a
// RequestManager whose loads take request options inline.
package com.leo.afbaselibrary.utils.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public final class GlideRequests {
    private final RequestManager mRequestManager;

    GlideRequests(RequestManager requestManager) {
        mRequestManager = requestManager;
    }

    public GlideRequest<Drawable> load(String url) {
        return new GlideRequest<>(mRequestManager.load(url));
    }

    /** Pauses this fragment's loads. */
    public void onStop() {
        mRequestManager.onStop();
    }
}

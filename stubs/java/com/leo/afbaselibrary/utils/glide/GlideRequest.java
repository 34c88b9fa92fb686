// Stand-in for the base library com.leo.afbaselibrary: Glide's generated GlideRequest, a
// RequestBuilder that takes its options (cache, error image) inline.
package com.leo.afbaselibrary.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Unlike Glide's generated GlideRequest, which extends RequestBuilder, this wraps one and applies
 * the collected options only in into.
 */
public final class GlideRequest<T> {
    private final RequestBuilder<T> mBuilder;
    private RequestOptions mOptions = new RequestOptions();

    GlideRequest(RequestBuilder<T> builder) {
        mBuilder = builder;
    }

    public GlideRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        mOptions = mOptions.diskCacheStrategy(strategy);
        return this;
    }

    public GlideRequest<T> error(int resId) {
        mOptions = mOptions.error(resId);
        return this;
    }

    public GlideRequest<T> listener(RequestListener<T> listener) {
        mBuilder.listener(listener);
        return this;
    }

    public ViewTarget<ImageView, T> into(ImageView imageView) {
        return mBuilder.apply(mOptions).into(imageView);
    }
}

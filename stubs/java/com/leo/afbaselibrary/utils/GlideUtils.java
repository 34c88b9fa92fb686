// Stand-in for the base library com.leo.afbaselibrary: image loading through Glide. Avatars are
// cropped to a circle, round images get corners of radius dp; the boolean of the loaders says
// whether Glide may cache the picture (false for local pictures that are shown once, e.g. a
// picker grid).
package com.leo.afbaselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideUtils {

    public static void loadAvatarImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadAvatarImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImage(Context context, File file, boolean cache, ImageView imageView) {
        Glide.with(context).load(file).apply(cacheOptions(new RequestOptions(), cache)).into(imageView);
    }

    public static void loadImage(Context context, String url, boolean cache, ImageView imageView) {
        Glide.with(context).load(url).apply(cacheOptions(new RequestOptions(), cache)).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        loadRoundImage(context, url, true, imageView, radius);
    }

    public static void loadRoundImage(Context context, String url, boolean cache, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(cacheOptions(roundOptions(radius), cache)).into(imageView);
    }

    public static void loadRoundImage(Context context, File file, boolean cache, ImageView imageView, int radius) {
        Glide.with(context).load(file).apply(cacheOptions(roundOptions(radius), cache)).into(imageView);
    }

    /** The frame at frameTime (microseconds) of the video at videoUrl. */
    public static void loadLocalFrame(Context context, String videoUrl, int frameTime, boolean cache, ImageView imageView) {
        Glide.with(context).load(videoUrl)
                .apply(cacheOptions(RequestOptions.frameOf(frameTime).centerCrop(), cache))
                .into(imageView);
    }

    private static RequestOptions roundOptions(int radiusDp) {
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(1, ScreenUtil.dp2px(radiusDp))));
    }

    private static RequestOptions cacheOptions(RequestOptions options, boolean cache) {
        if (cache) {
            return options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }
        return options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }
}

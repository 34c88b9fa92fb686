/*
 * Adapts Glide to the preview library's IZoomMediaLoader, which the preview pages call to load
 * each image into an ImageView. Both display methods run the same Glide request: they cache to
 * disk, show img_loading_1_1 on error and report the outcome to the library's MySimpleTarget. The
 * GIF method makes no GIF-specific request. onStop and clearMemory pass lifecycle stops and memory
 * clearing on to Glide.
 */
package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.bridevex.mentor.student.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.leo.afbaselibrary.utils.glide.GlideApp;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class PreviewImageLoader implements IZoomMediaLoader {


    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView, final MySimpleTarget simpleTarget) {
        // The request is tied to the fragment's lifecycle, and DiskCacheStrategy.ALL keeps both
        // the source data and the transformed image on disk.
        GlideApp.with(fragment)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_loading_1_1)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The failure is reported with a null argument, and returning false lets
                        // Glide still put the error drawable into the ImageView.
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to set the drawable on the ImageView; the
                        // listener only signals that the image is ready.
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView imageView, final MySimpleTarget simpleTarget) {
        GlideApp.with(fragment)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_loading_1_1)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment fragment) {
        // Pauses the Glide requests that belong to this fragment.
        GlideApp.with(fragment).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Clears Glide's memory cache, which is shared across the whole app rather than held per
        // fragment.
        GlideApp.get(c).clearMemory();
    }
}

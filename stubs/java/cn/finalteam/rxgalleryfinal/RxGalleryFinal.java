// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): the picker's
// settings (images or videos, single or multiple, at most maxSize, camera entry, crop ratio);
// openGallery() opens the picker screen (ui.activity.MediaActivity), whose result reaches the
// subscribed RxBusResultDisposable.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

public class RxGalleryFinal {
    private final Context context;
    private final Intent intent;

    private RxGalleryFinal(Context context) {
        this.context = context;
        this.intent = new Intent(context, MediaActivity.class);
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        intent.putExtra(MediaActivity.KEY_VIDEO, false);
        return this;
    }

    public RxGalleryFinal video() {
        intent.putExtra(MediaActivity.KEY_VIDEO, true);
        return this;
    }

    public RxGalleryFinal radio() {
        intent.putExtra(MediaActivity.KEY_MULTIPLE, false);
        return this;
    }

    public RxGalleryFinal multiple() {
        intent.putExtra(MediaActivity.KEY_MULTIPLE, true);
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        intent.putExtra(MediaActivity.KEY_MAX_SIZE, maxSize);
        return this;
    }

    /** The picker's thumbnails load with Glide, the only loader type there is. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<? extends BaseResultEvent> disposable) {
        RxBus.getDefault().subscribe(disposable);
        return this;
    }

    public RxGalleryFinal hideCamera() {
        intent.putExtra(MediaActivity.KEY_HIDE_CAMERA, true);
        return this;
    }

    public RxGalleryFinal crop(boolean crop) {
        intent.putExtra(MediaActivity.KEY_CROP, crop);
        return this;
    }

    /** Crop frame of x:y (only the proportion counts). */
    public RxGalleryFinal cropWithAspectRatio(float x, float y) {
        intent.putExtra(MediaActivity.KEY_RATIO_X, x);
        intent.putExtra(MediaActivity.KEY_RATIO_Y, y);
        return this;
    }

    public void openGallery() {
        context.startActivity(intent);
    }
}

// Stand-in for the GPreview image preview library (com.previewlibrary): collects the images, the
// page fragment class and the options, and start() opens the preview screen (GPreviewActivity).
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GPreviewBuilder {
    /** Page indicator: a row of dots, or "2/5". */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> items) {
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_ITEMS, new ArrayList<Parcelable>(items));
        return this;
    }

    public GPreviewBuilder setSingleData(IThumbViewInfo item) {
        return setData(Collections.singletonList(item));
    }

    /** The fragment class each page is shown with. */
    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(GPreviewActivity.KEY_FRAGMENT, fragmentClass);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    /** Whether a tap on the dark area around the image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /** Whether the indicator shows when there is one image only. */
    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_SHOW_TYPE, singleShowType);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}

// Stand-in for the GPreview image preview library (com.previewlibrary): one preview page. The app's
// subclass inflates its own layout; onViewCreated finds the ImageView with id gpreview_photo_view and
// the optional progress view gpreview_loading in it (ids looked up by name in the app's resources),
// and loads the item's image through the registered ZoomMediaLoader. A tap on the image closes the
// preview, and with singleFling so does a tap on the page around it.
package com.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class BasePhotoFragment extends Fragment {
    private static final String KEY_ITEM = "gpreview_item";
    private static final String KEY_SINGLE_FLING = "gpreview_single_fling";

    protected ImageView photoView;
    protected View loading;

    /** A page of the given class for one item. */
    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass, IThumbViewInfo item, boolean singleFling) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + fragmentClass, e);
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        fragment.setArguments(args);
        return fragment;
    }

    /** The item this page shows. */
    public IThumbViewInfo getBeanViewInfo() {
        return getArguments().getParcelable(KEY_ITEM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = (ImageView) view.findViewById(id("gpreview_photo_view"));
        loading = view.findViewById(id("gpreview_loading"));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
        photoView.setOnClickListener(close);
        if (getArguments().getBoolean(KEY_SINGLE_FLING)) {
            view.setOnClickListener(close);
        }
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
                if (errorDrawable != null) {
                    photoView.setImageDrawable(errorDrawable);
                }
            }
        };
        String url = getBeanViewInfo().getUrl();
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (url != null && url.toLowerCase().endsWith(".gif")) {
            loader.displayGifImage(this, url, photoView, target);
        } else {
            loader.displayImage(this, url, photoView, target);
        }
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(getContext());
        super.onDestroyView();
    }
}

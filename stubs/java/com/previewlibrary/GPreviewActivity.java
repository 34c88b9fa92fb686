// Stand-in for the GPreview image preview library (com.previewlibrary): the full-screen preview. A
// ViewPager pages through the images, each page an instance of the app's BasePhotoFragment subclass;
// an indicator at the bottom shows the page (dots or "n/m").
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;

/**
 * Opens each page with no zoom transition and never reads the thumbnail bounds the items carry,
 * unlike the GPreview library, whose preview zooms each image out of its thumbnail's on-screen
 * bounds when it opens and back into them when it closes.
 */
public class GPreviewActivity extends FragmentActivity {
    static final String KEY_ITEMS = "gpreview_items";
    static final String KEY_FRAGMENT = "gpreview_fragment";
    static final String KEY_INDEX = "gpreview_index";
    static final String KEY_SINGLE_FLING = "gpreview_single_fling";
    static final String KEY_SINGLE_SHOW_TYPE = "gpreview_single_show_type";
    static final String KEY_TYPE = "gpreview_type";

    private ArrayList<Parcelable> items;
    private TextView indicator;
    private GPreviewBuilder.IndicatorType type;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getIntent().getParcelableArrayListExtra(KEY_ITEMS);
        final Class<? extends BasePhotoFragment> fragmentClass =
                (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(KEY_FRAGMENT);
        final boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);
        if (type == null) {
            type = GPreviewBuilder.IndicatorType.Dot;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        root.addView(indicator, indicatorParams);
        boolean showIndicator = items.size() > 1 || getIntent().getBooleanExtra(KEY_SINGLE_SHOW_TYPE, false);
        indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        setContentView(root);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(fragmentClass, (IThumbViewInfo) items.get(position), singleFling);
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        pager.setCurrentItem(index, false);
        showPosition(index);
    }

    private void showPosition(int position) {
        if (type == GPreviewBuilder.IndicatorType.Number) {
            indicator.setText((position + 1) + "/" + items.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                dots.append(i == position ? '●' : '○');
                if (i < items.size() - 1) {
                    dots.append(' ');
                }
            }
            indicator.setText(dots);
        }
    }
}

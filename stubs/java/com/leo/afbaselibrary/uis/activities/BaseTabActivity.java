// Stand-in for the base library com.leo.afbaselibrary: a header screen with tabs
// (PagerSlidingTabStrip pre_tab_strip) over pages (ViewPager pre_view_pager). getData() fills
// mItems and calls initPager()/initTabView(); getContent(position) makes each page's fragment.
package com.leo.afbaselibrary.uis.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.uis.TabPages;
import com.leo.afbaselibrary.uis.adapters.TabPagerAdapter;
import com.leo.afbaselibrary.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabActivity<T> extends BaseHeaderActivity
        implements ViewPager.OnPageChangeListener, TabPagerAdapter.FragmentProvider {
    protected List<T> mItems = new ArrayList<>();
    protected TabPagerAdapter<T> mAdapter;
    protected ViewPager mPager;
    protected PagerSlidingTabStrip mTabLayout;

    /** Fills mItems (now or later), then calls initPager() and initTabView(). */
    protected abstract void getData();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mPager = (ViewPager) findViewById(R.id.pre_view_pager);
        mTabLayout = (PagerSlidingTabStrip) findViewById(R.id.pre_tab_strip);
        getData();
    }

    /** One page per item of mItems, the strip follows the pager. */
    protected void initPager() {
        if (mItems.isEmpty()) {
            return;
        }
        mAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), mItems, this);
        TabPages.show(mPager, mAdapter, mTabLayout, this);
    }

    /** Default look of the strip. */
    protected void initTabView() {
        TabPages.style(mTabLayout, isDrawDivider(), getUnderLineHeight());
    }

    /** Whether the strip draws dividers between tabs. */
    protected boolean isDrawDivider() {
        return false;
    }

    /** Height of the strip's bottom line, in dp. */
    protected int getUnderLineHeight() {
        return 1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

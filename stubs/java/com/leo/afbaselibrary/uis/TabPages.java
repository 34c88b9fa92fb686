// Stand-in for the base library com.leo.afbaselibrary: the pager and strip set-up that the tab
// bases share (BaseTabActivity, BaseTabFragment). The pager shows the tab pages; the strip, when
// the layout has one, follows the pager and draws the tabs in the base's look.
package com.leo.afbaselibrary.uis;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.leo.afbaselibrary.utils.ScreenUtil;
import com.leo.afbaselibrary.widgets.PagerSlidingTabStrip;

public final class TabPages {

    private TabPages() {
    }

    /** Shows adapter's pages in pager; strip (may be missing) follows it and tells listener of page changes. */
    public static void show(ViewPager pager, PagerAdapter adapter, PagerSlidingTabStrip strip,
                            ViewPager.OnPageChangeListener listener) {
        pager.setAdapter(adapter);
        if (strip != null) {
            strip.setViewPager(pager);
            strip.setOnPageChangeListener(listener);
        }
    }

    /** The look of strip (may be missing): dividers between tabs or not, bottom line height in dp. */
    public static void style(PagerSlidingTabStrip strip, boolean drawDivider, int underLineHeightDp) {
        if (strip != null) {
            strip.setDrawDivider(drawDivider);
            strip.setUnderlineHeight(ScreenUtil.dp2px(underLineHeightDp));
        }
    }
}

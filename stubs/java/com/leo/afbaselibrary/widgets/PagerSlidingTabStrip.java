// Stand-in for the base library com.leo.afbaselibrary: a row of text tabs bound to a ViewPager,
// with an indicator under the current tab, a bottom line and optional dividers. Tabs either wrap
// their text (ITEM_WARP, the row scrolls) or share the width (ITEM_MATCH).
package com.leo.afbaselibrary.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.utils.ScreenUtil;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    public enum TabAddWay {
        /** Each tab as wide as its text. */
        ITEM_WARP,
        /** The tabs share the strip's width. */
        ITEM_MATCH
    }

    public interface OnTabClickListener {
        void onClick(int position);
    }

    /** Told the position of each page that becomes selected. */
    public interface PagerPostion {
        void setpostion(int position);
    }

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegateListener;
    private OnTabClickListener mOnTabClickListener;
    private PagerPostion mPagerPostion;
    private TabAddWay mTabAddWay = TabAddWay.ITEM_MATCH;

    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    private int mSelectedPosition;

    private int mTextColor;
    private int mSelectedTextColor;
    private int mIndicatorColor;
    private int mUnderlineColor;
    private int mDividerColor;
    private float mTextSizePx;
    private float mSelectedTextSizeSp;
    private int mIndicatorHeight;
    private int mUnderlineHeight;
    private boolean mDrawDivider;
    private final int mTabPadding;
    private final int mDividerPadding;
    private final int mDividerWidth;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTextColor = ContextCompat.getColor(context, R.color.pre_tab_text);
        mSelectedTextColor = ContextCompat.getColor(context, R.color.pre_tab_indicator);
        mIndicatorColor = mSelectedTextColor;
        mUnderlineColor = ContextCompat.getColor(context, R.color.pre_tab_underline);
        mDividerColor = mUnderlineColor;
        mTextSizePx = ScreenUtil.sp2px(14);
        mSelectedTextSizeSp = 14;
        mIndicatorHeight = ScreenUtil.dp2px(3);
        mUnderlineHeight = ScreenUtil.dp2px(1);
        mTabPadding = ScreenUtil.dp2px(12);
        mDividerPadding = ScreenUtil.dp2px(12);
        mDividerWidth = ScreenUtil.dp2px(1);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new PageListener());
        mSelectedPosition = pager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onClick(position);
                    }
                }
            });
            LinearLayout.LayoutParams params = mTabAddWay == TabAddWay.ITEM_MATCH
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, params);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            if (i == mSelectedPosition) {
                tab.setTextColor(mSelectedTextColor);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedTextSizeSp);
            } else {
                tab.setTextColor(mTextColor);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        mPaint.setColor(mUnderlineColor);
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mPaint);

        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (mCurrentPositionOffset > 0f && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left = mCurrentPositionOffset * next.getLeft() + (1f - mCurrentPositionOffset) * left;
            right = mCurrentPositionOffset * next.getRight() + (1f - mCurrentPositionOffset) * right;
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);

        if (mDrawDivider) {
            mPaint.setColor(mDividerColor);
            for (int i = 0; i < count - 1; i++) {
                View tab = mTabsContainer.getChildAt(i);
                canvas.drawRect(tab.getRight(), mDividerPadding, tab.getRight() + mDividerWidth, height - mDividerPadding, mPaint);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        View tab = mTabsContainer.getChildAt(position);
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            if (position < mTabsContainer.getChildCount()) {
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            updateTabStyles();
            if (mPagerPostion != null) {
                mPagerPostion.setpostion(position);
            }
            if (mDelegateListener != null) {
                mDelegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mCurrentPosition = mPager.getCurrentItem();
                mCurrentPositionOffset = 0f;
                invalidate();
            }
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrollStateChanged(state);
            }
        }
    }

    /** Also told of the pager's page changes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegateListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    public void setComments(PagerPostion pagerPostion) {
        mPagerPostion = pagerPostion;
    }

    public void setTabAddWay(TabAddWay tabAddWay) {
        mTabAddWay = tabAddWay;
        if (mPager != null) {
            notifyDataSetChanged();
        }
    }

    /** Text color of the tabs, a color resource. */
    public void setTextColor(int colorRes) {
        mTextColor = ContextCompat.getColor(getContext(), colorRes);
        updateTabStyles();
    }

    /** Text size of the tabs, in px. */
    public void setTextSize(int px) {
        mTextSizePx = px;
        updateTabStyles();
    }

    /** Text size of the selected tab, in sp. */
    public void setSelectedTextSize(int sp) {
        mSelectedTextSizeSp = sp;
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int colorRes) {
        mSelectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        updateTabStyles();
    }

    public void setIndicatorColorResource(int colorRes) {
        mIndicatorColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** Color of the bottom line, a color resource. */
    public void setUnderlineColor(int colorRes) {
        mUnderlineColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** Height of the bottom line, in px. */
    public void setUnderlineHeight(int px) {
        mUnderlineHeight = px;
        invalidate();
    }

    public void setDrawDivider(boolean drawDivider) {
        mDrawDivider = drawDivider;
        invalidate();
    }

    /** Height of the indicator, in px. */
    public void setIndicatorHeight(int px) {
        mIndicatorHeight = px;
        invalidate();
    }
}

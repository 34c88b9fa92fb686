// Stand-in for the flexbox library's FlexboxLayoutManager, on the android.support RecyclerView:
// lays the items out left to right in rows (FlexDirection.ROW, JustifyContent.FLEX_START),
// starting a new row when the next item does not fit (FlexWrap.WRAP; NOWRAP keeps one row), and
// stretches the items of a row to its height (AlignItems.STRETCH; FLEX_START leaves them at their
// own height, at the row's top). The rows scroll vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /**
     * flexDirection and justifyContent are stored but never read, so layout is always rows packed
     * at the start, whereas the library honours column directions and the other justify options.
     */
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int alignItems = AlignItems.STRETCH;

    private int scrollOffset;
    private int contentHeight;

    /**
     * The context is ignored in this stub.
     */
    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int lineRight = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        List<View> line = new ArrayList<>();
        int x = getPaddingLeft();
        // Every item gets a view and is laid out at once, unlike the library, which adds only the
        // views that fit on screen and recycles the rest while scrolling.
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = outerWidth(view);
            if (flexWrap == FlexWrap.WRAP && !line.isEmpty() && x + width > lineRight) {
                top += layoutLine(line, top);
                line.clear();
                x = getPaddingLeft();
            }
            line.add(view);
            x += width;
        }
        if (!line.isEmpty()) {
            top += layoutLine(line, top);
        }
        contentHeight = top + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        offsetChildrenVertical(-scrollOffset);
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    /** Lays out one row at top; returns its height. */
    private int layoutLine(List<View> line, int top) {
        int lineHeight = 0;
        for (View view : line) {
            lineHeight = Math.max(lineHeight, outerHeight(view));
        }
        int x = getPaddingLeft();
        for (View view : line) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (alignItems == AlignItems.STRETCH && outerHeight(view) < lineHeight) {
                int height = lineHeight - params.topMargin - params.bottomMargin
                        - getTopDecorationHeight(view) - getBottomDecorationHeight(view);
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            int width = outerWidth(view);
            layoutDecoratedWithMargins(view, x, top, x + width, top + outerHeight(view));
            x += width;
        }
        return lineHeight;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}

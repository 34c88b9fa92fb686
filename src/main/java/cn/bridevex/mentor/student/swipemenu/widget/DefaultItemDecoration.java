/*
 * Computes per-item offsets for a RecyclerView so that items get dividerSize px between them and
 * edge padding at the borders of the content. getItemOffsets clears the rect and skips items it
 * cannot place or whose view type is excluded. It then takes one of two paths by layout manager:
 * the grid path shares the divider across spans and rows, and the linear path pads the cross axis
 * on every item. Any other layout manager gets zero offsets.
 */
package cn.bridevex.mentor.student.swipemenu.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the items of a list or grid: dividerSize px between neighbouring items,
 * padInHorizontal px at the left and right edges and padInVertical px at the top and bottom edges
 * of the content, whatever the orientation. Items whose view type is in excludeTypes (e.g.
 * footers) get no space.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerSize;
    private final int mPadInHorizontal;
    private final int mPadInVertical;
    private final int[] mExcludeTypes;

    public DefaultItemDecoration(int dividerSize) {
        this(dividerSize, 0, 0);
    }

    public DefaultItemDecoration(int dividerSize, int padInHorizontal, int padInVertical, int... excludeTypes) {
        mDividerSize = dividerSize;
        mPadInHorizontal = padInHorizontal;
        mPadInVertical = padInVertical;
        // If a caller passes an explicit null for the varargs, it becomes an empty array, so the
        // exclusion loop needs no null check.
        mExcludeTypes = excludeTypes == null ? new int[0] : excludeTypes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Clearing first means every early return below leaves zero offsets rather than values
        // from an earlier call.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int viewType = adapter.getItemViewType(position);
        for (int type : mExcludeTypes) {
            if (type == viewType) {
                return;
            }
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The grid check must come before the linear one because GridLayoutManager is a subclass
        // of LinearLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            int lastRow = lookup.getSpanGroupIndex(count - 1, spanCount);
            boolean vertical = grid.getOrientation() == RecyclerView.VERTICAL;
            int crossPad = vertical ? mPadInHorizontal : mPadInVertical;
            int mainPad = vertical ? mPadInVertical : mPadInHorizontal;
            // across the spans the divider is shared out so that every span gets the same room
            int start = mDividerSize * spanIndex / spanCount;
            int end = mDividerSize - mDividerSize * (spanIndex + spanSize) / spanCount;
            if (spanIndex == 0) {
                start += crossPad;
            }
            // Any item that reaches the last column gets the outer padding on its end side, and
            // that includes a full-width item.
            if (spanIndex + spanSize == spanCount) {
                end += crossPad;
            }
            int before = row == 0 ? mainPad : 0;
            // The last row comes from the last adapter item, so every item in that row gets
            // mainPad after it instead of a divider.
            int after = row == lastRow ? mainPad : mDividerSize;
            if (vertical) {
                outRect.set(start, before, end, after);
            } else {
                outRect.set(before, start, after, end);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL) {
                int before = position == 0 ? mPadInVertical : 0;
                // Only the last item swaps its trailing divider for mPadInVertical, and only the
                // first item gets padding before it.
                int after = position == count - 1 ? mPadInVertical : mDividerSize;
                outRect.set(mPadInHorizontal, before, mPadInHorizontal, after);
            } else {
                int before = position == 0 ? mPadInHorizontal : 0;
                int after = position == count - 1 ? mPadInHorizontal : mDividerSize;
                outRect.set(before, mPadInVertical, after, mPadInVertical);
            }
        }
    }
}

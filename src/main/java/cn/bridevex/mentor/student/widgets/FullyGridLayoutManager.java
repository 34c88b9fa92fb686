package cn.bridevex.mentor.student.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that is laid out whole, for a RecyclerView inside a ScrollView: with a wrap_content
 * height the RecyclerView measures all rows (auto-measure), and the grid never scrolls by itself,
 * so the ScrollView gets every vertical drag.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

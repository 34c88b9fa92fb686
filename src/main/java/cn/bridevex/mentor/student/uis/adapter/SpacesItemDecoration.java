/*
 * Gives every RecyclerView item the same right and bottom gap, and adds a top gap equal to the
 * bottom one for the item at position 0.
 */
package cn.bridevex.mentor.student.uis.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int rigthspace, buttomspace;

    /**
     * With only the right gap given, the bottom gap and the first item's top gap stay 0.
     */
    public SpacesItemDecoration(int rigthspace) {
        this.rigthspace = rigthspace;
    }

    public SpacesItemDecoration(int rigthspace, int buttomspace) {
        this.rigthspace = rigthspace;
        this.buttomspace = buttomspace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //每个格子都设右边和底部的间距
        outRect.right = rigthspace;
        outRect.bottom = buttomspace;
        //第一个格子另设顶部间距
        if (parent.getChildPosition(view) == 0) {
            outRect.top = buttomspace;
        }
    }
}

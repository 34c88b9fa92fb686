package cn.bridevex.mentor.student.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Sets up a RecyclerView that sits inside a ScrollView: the outer view does all the scrolling,
 * the list itself neither scrolls nestedly nor takes focus (which would make the ScrollView jump
 * to it).
 */
public class DealScrollRecyclerView {

    private static DealScrollRecyclerView instance;

    public static synchronized DealScrollRecyclerView getInstance() {
        if (instance == null) {
            instance = new DealScrollRecyclerView();
        }
        return instance;
    }

    public void dealAdapter(RecyclerView.Adapter adapter, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }
}

// Stand-in for the base library com.leo.afbaselibrary: the paging that the paged list bases share
// (BaseStateRefreshingLoadingActivity, BaseStateRefreshLoadingDialogFragment). A refresh loads
// page 1; scrolling the list to its end loads the next page while there is one, else the host
// says once that there is no more; after a failed load the next load-more asks for the failed
// page again.
package com.leo.afbaselibrary.uis;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.widgets.StateLayout;

public final class PagedList {

    /** The paged screen or fragment: its page counter (mCurrPage), its items and its loader. */
    public interface Host {
        int currPage();

        void setCurrPage(int page);

        /** Whether it has no items. */
        boolean isEmpty();

        /** Loads the page (its loadData(page)). */
        void load(int page);

        /** Shows a toast (its showToast(resId), which a subclass may silence). */
        void toast(int resId);
    }

    private final Host mHost;
    private int mTotalPages = 1;
    private boolean mLoading;
    private boolean mNoMoreShown;

    public PagedList(Host host) {
        mHost = host;
    }

    /**
     * Shows adapter in list (rows one below the other unless list has a layout manager already);
     * scrolling down to the end loads more. A missing list is left out.
     */
    public void show(RecyclerView list, RecyclerView.Adapter<?> adapter, Context context) {
        if (list == null) {
            return;
        }
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(context));
        }
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /** Loads page 1 again. */
    public void refresh() {
        mHost.setCurrPage(1);
        mNoMoreShown = false;
        mLoading = true;
        mHost.load(1);
    }

    private void loadMore() {
        if (mLoading || mHost.isEmpty()) {
            return;
        }
        int page = mHost.currPage();
        if (page >= mTotalPages) {
            if (!mNoMoreShown) {
                mNoMoreShown = true;
                mHost.toast(R.string.pre_no_more);
            }
            return;
        }
        mLoading = true;
        mHost.setCurrPage(page + 1);
        mHost.load(page + 1);
    }

    /**
     * Ends a load (ok, with the server's page count; a failure steps back to the page before the
     * failed one), stops refresh's spinner (refresh may be missing), redraws the list and returns
     * the state to show: the list, or without items the empty tip (ok) or the error tip.
     */
    public int loaded(boolean ok, int totalPages, SwipeRefreshLayout refresh, RecyclerView.Adapter<?> adapter) {
        mLoading = false;
        mTotalPages = totalPages;
        int page = mHost.currPage();
        if (!ok && page > 1) {
            mHost.setCurrPage(page - 1);
        }
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        adapter.notifyDataSetChanged();
        if (!mHost.isEmpty()) {
            return StateLayout.STATE_CONTENT;
        }
        return ok ? StateLayout.STATE_EMPTY : StateLayout.STATE_ERROR;
    }
}

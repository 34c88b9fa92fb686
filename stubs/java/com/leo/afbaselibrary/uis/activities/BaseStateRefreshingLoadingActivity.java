// Stand-in for the base library com.leo.afbaselibrary: a paged list screen. RecyclerView
// pre_recycler_view shows mItems through getAdapter(); a pull or autoRefresh() loads page 1,
// scrolling to the end loads the next page while there is one; loadingComplete(ok, totalPages)
// ends a load and shows the list, the empty tip (no items) or the error tip (a failed load and
// no items).
package com.leo.afbaselibrary.uis.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.widgets.StateLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStateRefreshingLoadingActivity<T> extends BaseStateRefreshingActivity
        implements MultiItemTypeAdapter.OnItemClickListener<T> {
    protected List<T> mItems = new ArrayList<>();
    protected MultiItemTypeAdapter<T> mAdapter;
    protected RecyclerView mRecyclerView;
    /** The page loaded last (1 after a refresh). */
    protected int mCurrPage = 1;
    private int mTotalPages = 1;
    private boolean mLoading;
    private boolean mNoMoreShown;

    protected abstract MultiItemTypeAdapter<T> getAdapter();

    protected abstract void loadData(int page);

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.pre_recycler_view);
        if (mRecyclerView != null) {
            if (mRecyclerView.getLayoutManager() == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, T data, int position) {
    }

    /** Loads page 1 again. */
    @Override
    public void onRefresh() {
        mCurrPage = 1;
        mNoMoreShown = false;
        mLoading = true;
        loadData(mCurrPage);
    }

    /** Loads page 1 again (without the spinner). */
    public void onfresh() {
        onRefresh();
    }

    private void loadMore() {
        if (mLoading || mItems.isEmpty()) {
            return;
        }
        if (mCurrPage >= mTotalPages) {
            if (!mNoMoreShown) {
                mNoMoreShown = true;
                showToast(R.string.pre_no_more);
            }
            return;
        }
        mLoading = true;
        mCurrPage++;
        loadData(mCurrPage);
    }

    /**
     * Ends a load. ok with the server's page count; after a failure (ok false) the failed page is
     * asked for again by the next load-more, and totalPages (e.g. 10000) keeps that possible.
     */
    public void loadingComplete(boolean ok, int totalPages) {
        mLoading = false;
        mTotalPages = totalPages;
        if (!ok && mCurrPage > 1) {
            mCurrPage--;
        }
        if (mLayoutRefresh != null) {
            mLayoutRefresh.setRefreshing(false);
        }
        mAdapter.notifyDataSetChanged();
        if (!mItems.isEmpty()) {
            showState(StateLayout.STATE_CONTENT);
        } else {
            showState(ok ? StateLayout.STATE_EMPTY : StateLayout.STATE_ERROR);
        }
    }
}

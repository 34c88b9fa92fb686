// Stand-in for the base library com.leo.afbaselibrary: a paged list screen. RecyclerView
// pre_recycler_view shows mItems through getAdapter(); a pull or autoRefresh() loads page 1,
// scrolling to the end loads the next page while there is one; loadingComplete(ok, totalPages)
// ends a load and shows the list, the empty tip (no items) or the error tip (a failed load and
// no items).
package com.leo.afbaselibrary.uis.activities;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.uis.PagedList;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStateRefreshingLoadingActivity<T> extends BaseStateRefreshingActivity
        implements MultiItemTypeAdapter.OnItemClickListener<T> {
    protected List<T> mItems = new ArrayList<>();
    protected MultiItemTypeAdapter<T> mAdapter;
    protected RecyclerView mRecyclerView;
    /** The page loaded last (1 after a refresh). */
    protected int mCurrPage = 1;
    private final PagedList mPaging = new PagedList(new PagedList.Host() {
        @Override
        public int currPage() {
            return mCurrPage;
        }

        @Override
        public void setCurrPage(int page) {
            mCurrPage = page;
        }

        @Override
        public boolean isEmpty() {
            return mItems.isEmpty();
        }

        @Override
        public void load(int page) {
            loadData(page);
        }

        @Override
        public void toast(int resId) {
            showToast(resId);
        }
    });

    protected abstract MultiItemTypeAdapter<T> getAdapter();

    protected abstract void loadData(int page);

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.pre_recycler_view);
        mPaging.show(mRecyclerView, mAdapter, this);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, T data, int position) {
    }

    /** Loads page 1 again. */
    @Override
    public void onRefresh() {
        mPaging.refresh();
    }

    /** Loads page 1 again (without the spinner). */
    public void onfresh() {
        onRefresh();
    }

    /**
     * Ends a load. ok with the server's page count; after a failure (ok false) the failed page is
     * asked for again by the next load-more, and totalPages (e.g. 10000) keeps that possible.
     */
    public void loadingComplete(boolean ok, int totalPages) {
        showState(mPaging.loaded(ok, totalPages, mLayoutRefresh, mAdapter));
    }
}

// Stand-in for the base library com.leo.afbaselibrary: a paged list fragment. RecyclerView
// pre_recycler_view shows mItems through getAdapter(); a pull or autoRefresh() loads page 1,
// scrolling to the end loads the next page while there is one (else showToast(int) says there
// is no more); loadingComplete(ok, totalPages) ends a load and shows the list, the empty tip or
// the error tip. Its clean-up hook is dealLeackCanary().
package com.leo.afbaselibrary.uis.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.uis.PagedList;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStateRefreshLoadingDialogFragment<T> extends BaseStateRefreshFragment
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
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView = mPresenter.getView(R.id.pre_recycler_view);
        mPaging.show(mRecyclerView, mAdapter, getContext());
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, T data, int position) {
    }

    /** Loads page 1 again. */
    @Override
    public void onRefresh() {
        mPaging.refresh();
    }

    /**
     * Ends a load. ok with the server's page count; after a failure (ok false) the failed page is
     * asked for again by the next load-more, and totalPages (e.g. 10000) keeps that possible.
     */
    public void loadingComplete(boolean ok, int totalPages) {
        showState(mPaging.loaded(ok, totalPages, mLayoutRefresh, mAdapter));
    }

    @Override
    protected void dealLeakCanary() {
        dealLeackCanary();
    }

    /** Clean-up on destroy. */
    protected void dealLeackCanary() {
    }
}

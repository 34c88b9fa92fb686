// Stand-in for the base library com.leo.afbaselibrary: a fragment whose content refreshes with a
// pull (SwipeRefreshLayout pre_refresh) and shows a state: content, empty or error. The first
// refresh starts by itself, posted after init.
package com.leo.afbaselibrary.uis.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.uis.StateRefresh;
import com.leo.afbaselibrary.widgets.StateLayout;

public abstract class BaseStateRefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout mLayoutRefresh;
    protected StateLayout stateLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        mLayoutRefresh = mPresenter.getView(R.id.pre_refresh);
        View content = mLayoutRefresh != null
                ? StateRefresh.contentOf(mLayoutRefresh, this, getContext())
                : mRootView;
        stateLayout = StateRefresh.wrap(content, new StateRefresh.Host() {
            @Override
            public void load() {
                autoRefresh();
            }

            @Override
            public boolean isAlive() {
                return isAdded();
            }
        });
        if (mLayoutRefresh == null) {
            // The state view went around the whole layout: it is what onCreateView returns.
            mRootView = stateLayout;
        }
    }

    /** Text of the empty state (read each time it shows). */
    protected String getEmptyTip() {
        return getString(R.string.pre_state_empty);
    }

    /** Shows the spinner and refreshes. */
    public void autoRefresh() {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.setRefreshing(true);
        }
        onRefresh();
    }

    /** 0 = content, 1 = empty, 3 = error. */
    public void showState(int state) {
        if (state == StateLayout.STATE_EMPTY) {
            stateLayout.setEmptyTip(getEmptyTip());
        }
        stateLayout.showState(state);
    }

    /** Ends the refresh and shows a state: 0 = content, 1 = empty, 3 = error. */
    public void loadingComplete(int state) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.setRefreshing(false);
        }
        showState(state);
    }
}

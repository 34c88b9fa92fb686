// Stand-in for the base library com.leo.afbaselibrary: a fragment whose content refreshes with a
// pull (SwipeRefreshLayout pre_refresh) and shows a state: content, empty or error. The first
// refresh starts by itself, posted after init.
package com.leo.afbaselibrary.uis.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.widgets.StateLayout;

public abstract class BaseStateRefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout mLayoutRefresh;
    protected StateLayout stateLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        mLayoutRefresh = mPresenter.getView(R.id.pre_refresh);
        if (mLayoutRefresh != null) {
            mLayoutRefresh.setOnRefreshListener(this);
            View content = mLayoutRefresh.getChildCount() > 1 ? mLayoutRefresh.getChildAt(1) : null;
            if (content == null) {
                // Only the spinner is inside: the state view becomes the refresh layout's content.
                content = new View(getContext());
                mLayoutRefresh.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            stateLayout = StateLayout.wrap(content);
        } else {
            stateLayout = StateLayout.wrap(mRootView);
            mRootView = stateLayout;
        }
        stateLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoRefresh();
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    autoRefresh();
                }
            }
        });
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

// Stand-in for the base library com.leo.afbaselibrary: a fragment that loads its content once
// (loadData(), posted after init) and shows a state: content, empty or error (a tap retries).
package com.leo.afbaselibrary.uis.fragments;

import android.os.Bundle;
import android.view.View;

import com.leo.afbaselibrary.R;
import com.leo.afbaselibrary.uis.StateRefresh;
import com.leo.afbaselibrary.widgets.StateLayout;

public abstract class BaseStateLoadingFragment extends BaseFragment {
    protected StateLayout stateLayout;

    public abstract void loadData();

    @Override
    public void init(Bundle savedInstanceState) {
        // Loaded once: a pull-to-refresh layout in the page, if any, stays still.
        View refresh = mPresenter.getView(R.id.pre_refresh);
        if (refresh != null) {
            refresh.setEnabled(false);
        }
        stateLayout = StateRefresh.wrap(mRootView, new StateRefresh.Host() {
            @Override
            public void load() {
                loadData();
            }

            @Override
            public boolean isAlive() {
                return isAdded();
            }
        });
        mRootView = stateLayout;
    }

    /** Shows a state: 0 = content, 1 = empty, 3 = error. */
    public void loadingComplete(int state) {
        stateLayout.showState(state);
    }
}

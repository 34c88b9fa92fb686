// Stand-in for the base library com.leo.afbaselibrary: the state set-up that the screen and
// fragment bases share (BaseStateRefreshingActivity, BaseStateRefreshFragment,
// BaseStateLoadingFragment). The state view goes around the content; a tap on its error tip
// loads again, and the first load is posted, so fields a subclass sets after super.init() /
// super.initViews() are in place.
package com.leo.afbaselibrary.uis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.leo.afbaselibrary.widgets.StateLayout;

public final class StateRefresh {

    /** The screen or fragment whose content loads. */
    public interface Host {
        /** Loads the content (again). */
        void load();

        /** Whether it is still in use: a screen not finishing, a fragment still added. */
        boolean isAlive();
    }

    private StateRefresh() {
    }

    /**
     * Sends the pulls on refresh to listener and returns the view the state view goes around:
     * refresh's content (the child after the spinner), or a blank view added as its content when
     * only the spinner is inside.
     */
    public static View contentOf(SwipeRefreshLayout refresh, SwipeRefreshLayout.OnRefreshListener listener,
                                 Context context) {
        refresh.setOnRefreshListener(listener);
        View content = refresh.getChildCount() > 1 ? refresh.getChildAt(1) : null;
        if (content == null) {
            // Only the spinner is inside: the state view becomes the refresh layout's content.
            content = new View(context);
            refresh.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return content;
    }

    /**
     * Puts the state view around content. A tap on its error tip runs host.load(); so does the
     * first load, posted, if the host is still in use then.
     */
    public static StateLayout wrap(View content, final Host host) {
        StateLayout stateLayout = StateLayout.wrap(content);
        stateLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.load();
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (host.isAlive()) {
                    host.load();
                }
            }
        });
        return stateLayout;
    }
}

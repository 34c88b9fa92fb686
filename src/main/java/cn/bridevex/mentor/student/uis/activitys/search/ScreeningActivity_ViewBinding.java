/*
 * Connects ScreeningActivity's view fields and click handling to its layout. The constructor finds
 * each view by id, stores it in the activity's field and routes clicks on the two gender toggles,
 * the city row, reset and confirm to onViewClicked through a debouncing listener. unbind undoes
 * all of this and can run only once per binding.
 */
package cn.bridevex.mentor.student.uis.activitys.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class ScreeningActivity_ViewBinding implements Unbinder {
    private ScreeningActivity target;

    /**
     * Views that received click listeners, kept here so unbind can detach them.
     */
    private View tvManView;
    private View tvFemaleView;
    private View llSwitchCityView;
    private View tvResetView;
    private View rvDetermineView;

    @UiThread
    public ScreeningActivity_ViewBinding(ScreeningActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreeningActivity_ViewBinding(final ScreeningActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls fail when an id is missing from the layout; the string names the
        // field or method in that error.
        target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
        target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
        target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
        tvManView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
        target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
        tvFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        // The city row, reset and confirm have no activity field; only their listeners are set.
        view = Utils.findRequiredView(source, R.id.ll_switch_city, "method 'onViewClicked'");
        llSwitchCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_determine, "method 'onViewClicked'");
        rvDetermineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreeningActivity target = this.target;
        // A second call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer refer to the views after unbinding.
        target.rvIndustry = null;
        target.rvTime = null;
        target.tvMan = null;
        target.tvFemale = null;
        target.tvCurrentCity = null;

        // Detaches each listener before dropping the view, so later clicks no longer reach the
        // activity.
        tvManView.setOnClickListener(null);
        tvManView = null;
        tvFemaleView.setOnClickListener(null);
        tvFemaleView = null;
        llSwitchCityView.setOnClickListener(null);
        llSwitchCityView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        rvDetermineView.setOnClickListener(null);
        rvDetermineView = null;
    }
}

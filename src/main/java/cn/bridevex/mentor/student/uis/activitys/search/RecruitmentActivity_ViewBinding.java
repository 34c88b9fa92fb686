/*
 * Connects RecruitmentActivity's rlAll field and its two click targets to views in the layout, and
 * detaches them again on unbind. Both the screening button and the location search row call
 * onViewClicked, which switches on the view id.
 */
package cn.bridevex.mentor.student.uis.activitys.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

/**
 * 找导师
 */
public class RecruitmentActivity_ViewBinding implements Unbinder {
    private RecruitmentActivity target;

    private View ivScreeningView;
    private View rlLocationSearchView;

    /**
     * Uses the window's decor view as the root, so the view search covers the whole activity
     * layout.
     */
    public RecruitmentActivity_ViewBinding(RecruitmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecruitmentActivity_ViewBinding(final RecruitmentActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is absent, naming the field or method in the error.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_screening, "method 'onViewClicked'");
        ivScreeningView = view;
        // A debouncing listener, so rapid repeated taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location_search, "method 'onViewClicked'");
        rlLocationSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        final RecruitmentActivity target = this.target;
        // Only the first unbind runs, because target is cleared at once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;

        // Listeners are removed so these views stop referring to the activity after unbind.
        ivScreeningView.setOnClickListener(null);
        ivScreeningView = null;
        rlLocationSearchView.setOnClickListener(null);
        rlLocationSearchView = null;
    }
}

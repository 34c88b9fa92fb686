/*
 * Connects AddApplyActivity's layout to its fields and its click handler. The constructor looks up
 * each required view by id, stores it in the activity's package-private fields, and sends clicks
 * from seven views to onViewClicked. Views that carry listeners are also kept here, so that unbind
 * can detach them and release every reference.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class AddApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AddApplyActivity target;

    /**
     * Kept only for unbind, since five of these clickable rows have no field in the activity.
     */
    private View viewPreRightText;
    private View viewTvDetermine;
    private View viewIdGuideIndustry;
    private View viewRlPosition;
    private View viewRlDate;
    private View viewRlWorkRegion;
    private View viewRlMonthlysalary;

    /**
     * Searches the window's decor view, so the content view must already be set; otherwise the
     * required lookups fail.
     */
    public AddApplyActivity_ViewBinding(AddApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddApplyActivity_ViewBinding(final AddApplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        // For views that are both fields and click targets, the view is found once, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        viewPreRightText = view;
        // DebouncingOnClickListener suppresses repeat clicks in quick succession; onViewClicked
        // adds its own beFastClick check on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llJobs = Utils.findRequiredViewAsType(source, R.id.ll_iobs, "field 'llJobs'", LinearLayout.class);
        target.tvMonthlysalary = Utils.findRequiredViewAsType(source, R.id.tv_monthlysalary, "field 'tvMonthlysalary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onViewClicked'");
        target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
        viewTvDetermine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining five ids have no matching field, so only their listeners are installed.
        view = Utils.findRequiredView(source, R.id.id_guide_industry, "method 'onViewClicked'");
        viewIdGuideIndustry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
        viewRlPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
        viewRlDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_work_region, "method 'onViewClicked'");
        viewRlWorkRegion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_monthlysalary, "method 'onViewClicked'");
        viewRlMonthlysalary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddApplyActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be collected; after this, any activity code
        // that reads them gets null.
        target.rlAll = null;
        target.preRightText = null;
        target.tvPosition = null;
        target.tvIndustry = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.llJobs = null;
        target.tvMonthlysalary = null;
        target.tvDetermine = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, each of which
        // captures the activity.
        viewPreRightText.setOnClickListener(null);
        viewPreRightText = null;
        viewTvDetermine.setOnClickListener(null);
        viewTvDetermine = null;
        viewIdGuideIndustry.setOnClickListener(null);
        viewIdGuideIndustry = null;
        viewRlPosition.setOnClickListener(null);
        viewRlPosition = null;
        viewRlDate.setOnClickListener(null);
        viewRlDate = null;
        viewRlWorkRegion.setOnClickListener(null);
        viewRlWorkRegion = null;
        viewRlMonthlysalary.setOnClickListener(null);
        viewRlMonthlysalary = null;
    }
}

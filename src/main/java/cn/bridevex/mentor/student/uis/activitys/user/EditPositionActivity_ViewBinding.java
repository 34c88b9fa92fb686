/*
 * Binds EditPositionActivity's header button and label views to its fields and sends taps on the
 * header button and nine rows to its onViewClicked handler. The constructor looks up every id
 * under a root view, writes the views into the activity and keeps the clickable ones itself.
 * unbind() clears the activity's fields and detaches each listener, and it can run only once per
 * binding.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class EditPositionActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is what makes a second call fail.
     */
    private EditPositionActivity target;

    /**
     * Held only so unbind() can remove their listeners; apart from the header button, these rows
     * have no field in the activity.
     */
    private View preRightTextView;
    private View rlDetailsView;
    private View rlIndustryView;
    private View rlJobsView;
    private View rlPositionView;
    private View rlDepartmentView;
    private View rlJobAddressView;
    private View rlSchoolingView;
    private View rlHasgraduatesView;
    private View rlMonthlysalaryView;

    public EditPositionActivity_ViewBinding(EditPositionActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public EditPositionActivity_ViewBinding(final EditPositionActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException with the quoted description when the id
        // is missing, so every id bound here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        preRightTextView = view;
        // The debouncing listener drops a tap that comes before the shared gate reopens, so a
        // quick double tap opens a picker or screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Label views get no listener; the activity writes picker choices and returned text into
        // them.
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
        target.tvHasgraduates = Utils.findRequiredViewAsType(source, R.id.tv_hasgraduates, "field 'tvHasgraduates'", TextView.class);
        target.rvSchooling = Utils.findRequiredViewAsType(source, R.id.rv_schooling, "field 'rvSchooling'", TextView.class);
        target.tvMonthlysalary = Utils.findRequiredViewAsType(source, R.id.tv_monthlysalary, "field 'tvMonthlysalary'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        // Every row goes to the same handler, which switches on the view id, so a row added here
        // also needs a case there, or its tap does nothing.
        view = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
        rlDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_industry, "method 'onViewClicked'");
        rlIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jobs, "method 'onViewClicked'");
        rlJobsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
        rlPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
        rlDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_job_address, "method 'onViewClicked'");
        rlJobAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_schooling, "method 'onViewClicked'");
        rlSchoolingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hasgraduates, "method 'onViewClicked'");
        rlHasgraduatesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_monthlysalary, "method 'onViewClicked'");
        rlMonthlysalaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditPositionActivity target = this.target;
        // Clearing target first means a repeated unbind() throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these fields gets null, so nothing may use them
        // after unbinding.
        target.preRightText = null;
        target.tvDetails = null;
        target.tvIndustry = null;
        target.tvJobs = null;
        target.tvPosition = null;
        target.tvJobAddress = null;
        target.tvHasgraduates = null;
        target.rvSchooling = null;
        target.tvMonthlysalary = null;
        target.tvDepartment = null;

        // Each listener holds the activity, so removing it stops the views from keeping the
        // activity reachable.
        preRightTextView.setOnClickListener(null);
        preRightTextView = null;
        rlDetailsView.setOnClickListener(null);
        rlDetailsView = null;
        rlIndustryView.setOnClickListener(null);
        rlIndustryView = null;
        rlJobsView.setOnClickListener(null);
        rlJobsView = null;
        rlPositionView.setOnClickListener(null);
        rlPositionView = null;
        rlDepartmentView.setOnClickListener(null);
        rlDepartmentView = null;
        rlJobAddressView.setOnClickListener(null);
        rlJobAddressView = null;
        rlSchoolingView.setOnClickListener(null);
        rlSchoolingView = null;
        rlHasgraduatesView.setOnClickListener(null);
        rlHasgraduatesView = null;
        rlMonthlysalaryView.setOnClickListener(null);
        rlMonthlysalaryView = null;
    }
}

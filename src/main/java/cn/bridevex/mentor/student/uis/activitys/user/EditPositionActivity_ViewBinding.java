package cn.bridevex.mentor.student.uis.activitys.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

/**
 * Binds EditPositionActivity's ten TextViews and sends taps on ten views to its onViewClicked.
 */
public class EditPositionActivity_ViewBinding implements Unbinder {
    private EditPositionActivity target;

    private View view2131296615;
    private View view2131296665;
    private View view2131296671;
    private View view2131296673;
    private View view2131296682;
    private View view2131296664;
    private View view2131296672;
    private View view2131296690;
    private View view2131296668;
    private View view2131296676;

    /**
     * The window's decor view is the search root, so every id below must be in the activity's
     * content or binding throws.
     */
    public EditPositionActivity_ViewBinding(EditPositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPositionActivity_ViewBinding(final EditPositionActivity target, View source) {
        this.target = target;

        View view;
        // preRightText is both a field and a click target, so it is stored twice: in the target
        // and here for unbind.
        view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        view2131296615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields are for display only. They get no listener, so unbind only nulls them.
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
        target.tvHasgraduates = Utils.findRequiredViewAsType(source, R.id.tv_hasgraduates, "field 'tvHasgraduates'", TextView.class);
        target.rvSchooling = Utils.findRequiredViewAsType(source, R.id.rv_schooling, "field 'rvSchooling'", TextView.class);
        target.tvMonthlysalary = Utils.findRequiredViewAsType(source, R.id.tv_monthlysalary, "field 'tvMonthlysalary'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        // The rl_ rows are click targets with no field. Each view is kept in its own member so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
        view2131296665 = view;
        // DebouncingOnClickListener suppresses rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_industry, "method 'onViewClicked'");
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jobs, "method 'onViewClicked'");
        view2131296673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
        view2131296664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_job_address, "method 'onViewClicked'");
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_schooling, "method 'onViewClicked'");
        view2131296690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hasgraduates, "method 'onViewClicked'");
        view2131296668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_monthlysalary, "method 'onViewClicked'");
        view2131296676 = view;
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
        // A second unbind throws instead of doing nothing, so unbind must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the rest so the guard above trips on any repeat call.
        this.target = null;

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

        // Removing each listener drops the view's reference to the target activity.
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
        view2131296665.setOnClickListener(null);
        view2131296665 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296673.setOnClickListener(null);
        view2131296673 = null;
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
    }
}

/*
 * Connects Data2Activity's fields and click handler to the views of its layout. The constructor
 * looks up each id in the source view, assigns nine activity fields and gives eight views a
 * DebouncingOnClickListener that forwards to onViewClicked. Each of those clickable views is kept
 * in its own field so unbind() can detach its listener. unbind() then nulls the activity fields
 * and the listeners; a second call throws because target is already null.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class Data2Activity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value marks the bindings as cleared.
     */
    private Data2Activity target;

    /**
     * These views are kept only so unbind() can remove their click listeners.
     */
    private View rlSkillsLableView;
    private View rlAdvantageView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View etFullNameView;
    private View etNameView;
    private View rlPositionView;
    private View tvNextStepView;

    /**
     * With no source view given, lookups run against the activity window's decor view, so the
     * content view must already be set.
     */
    public Data2Activity_ViewBinding(Data2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Data2Activity_ViewBinding(final Data2Activity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when an id is missing from the layout, and the message
        // names the field or method.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // Debouncing drops a click that follows too closely on another, on top of the activity's
        // own beFastClick() check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three text views get no listener of their own; taps reach onViewClicked through
        // the rl_skills_lable, rl_position and rl_advantage rows bound below.
        target.tvSkillsLable = Utils.findRequiredViewAsType(source, R.id.tv_skills_lable, "field 'tvSkillsLable'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_full_name, "field 'etFullName' and method 'onViewClicked'");
        target.etFullName = Utils.castView(view, R.id.et_full_name, "field 'etFullName'", TextView.class);
        etFullNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", TextView.class);
        etNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        tvNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These rows are bound only for clicks; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
        rlPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_advantage, "method 'onViewClicked'");
        rlAdvantageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_skills_lable, "method 'onViewClicked'");
        rlSkillsLableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Data2Activity target = this.target;
        // Guards against a second unbind, after which target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSkillsLable = null;
        target.tvPosition = null;
        target.etFullName = null;
        target.etName = null;
        target.tvAdvantage = null;
        target.tvNextStep = null;

        // Clearing each listener drops the reference to target that each anonymous listener holds.
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        etFullNameView.setOnClickListener(null);
        etFullNameView = null;
        etNameView.setOnClickListener(null);
        etNameView = null;
        tvNextStepView.setOnClickListener(null);
        tvNextStepView = null;
        rlPositionView.setOnClickListener(null);
        rlPositionView = null;
        rlAdvantageView.setOnClickListener(null);
        rlAdvantageView = null;
        rlSkillsLableView.setOnClickListener(null);
        rlSkillsLableView = null;
    }
}

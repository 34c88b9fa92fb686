/*
 * Connects the activity to its layout: it finds each view by id, stores nine views into the
 * activity's fields and gives seven of them click listeners that all forward to onViewClicked. The
 * second constructor does all the lookups and must run before the activity reads any bound field.
 * unbind reverses the work by clearing the fields and removing the listeners, and it may be called
 * only once.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class AddEditEducationExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private AddEditEducationExperienceActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners later.
     */
    private View preRightTextView;
    private View tvDetermineView;
    private View rlDetailsView;
    private View rlPositionView;
    private View rlJobAddressView;
    private View rlDepartmentView;
    private View rlIndustryView;

    /**
     * Searches the whole window by using the decor view as the root.
     */
    public AddEditEducationExperienceActivity_ViewBinding(AddEditEducationExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddEditEducationExperienceActivity_ViewBinding(final AddEditEducationExperienceActivity target, View source) {
        this.target = target;

        View view;
        // The message string names the field, and the lookup fails with that message if the id is
        // missing or the view has a different type.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        // One lookup serves both the field and the click listener, so the view is cast only after
        // it has been found.
        view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        preRightTextView = view;
        // The debouncing listener drops a click that arrives right after another one before
        // forwarding the view to onViewClicked. The view's id then picks the case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", EditText.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onViewClicked'");
        target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
        tvDetermineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row containers have click handlers but no fields, so only their listeners are
        // tracked.
        view = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
        rlDetailsView = view;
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
        view = Utils.findRequiredView(source, R.id.rl_job_address, "method 'onViewClicked'");
        rlJobAddressView = view;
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
        view = Utils.findRequiredView(source, R.id.rl_industry, "method 'onViewClicked'");
        rlIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEditEducationExperienceActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.preRightText = null;
        target.etEdit = null;
        target.tvDetails = null;
        target.tvPosition = null;
        target.tvJobAddress = null;
        target.tvDepartment = null;
        target.tvIndustry = null;
        target.tvDetermine = null;

        // Removing the listeners releases the anonymous listeners that hold the activity, and
        // nulling the views releases the views themselves.
        preRightTextView.setOnClickListener(null);
        preRightTextView = null;
        tvDetermineView.setOnClickListener(null);
        tvDetermineView = null;
        rlDetailsView.setOnClickListener(null);
        rlDetailsView = null;
        rlPositionView.setOnClickListener(null);
        rlPositionView = null;
        rlJobAddressView.setOnClickListener(null);
        rlJobAddressView = null;
        rlDepartmentView.setOnClickListener(null);
        rlDepartmentView = null;
        rlIndustryView.setOnClickListener(null);
        rlIndustryView = null;
    }
}

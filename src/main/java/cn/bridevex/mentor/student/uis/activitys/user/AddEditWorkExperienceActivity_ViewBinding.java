/*
 * Looks up the views of the work-experience editing screen inside a root view, stores eight of
 * them in the activity's fields, and routes clicks from six views to the activity's single
 * onViewClicked handler, which tells them apart by the view passed in. The constructor must run
 * before the activity uses those fields, and unbind must run at most once afterwards; it clears
 * the fields and detaches every listener set here.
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

public class AddEditWorkExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AddEditWorkExperienceActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the last of them,
     * rlIndustryView, is declared below the constructor.
     */
    private View preRightTextView;
    private View tvDetermineView;
    private View rlDetailsView;
    private View rlJobAddressView;
    private View rlDepartmentView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or the
     * required lookups fail.
     */
    public AddEditWorkExperienceActivity_ViewBinding(AddEditWorkExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddEditWorkExperienceActivity_ViewBinding(final AddEditWorkExperienceActivity target, View source) {
        this.target = target;

        View view;
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        // The description string only names the field and method in the exception thrown when the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        preRightTextView = view;
        // Each click listener drops rapid repeat clicks before forwarding the clicked view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", EditText.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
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
        // This row is bound for clicks only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
        rlDetailsView = view;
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

    private View rlIndustryView;

    @Override
    public void unbind() {
        AddEditWorkExperienceActivity target = this.target;
        // A second call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's fields so they no longer point at views of this layout.
        target.rlAll = null;
        target.preRightText = null;
        target.etEdit = null;
        target.tvDetails = null;
        target.tvJobAddress = null;
        target.tvDepartment = null;
        target.tvIndustry = null;
        target.tvDetermine = null;

        // The listeners reach the activity through the captured target, so each is detached before
        // its view reference is dropped.
        preRightTextView.setOnClickListener(null);
        preRightTextView = null;
        tvDetermineView.setOnClickListener(null);
        tvDetermineView = null;
        rlDetailsView.setOnClickListener(null);
        rlDetailsView = null;
        rlJobAddressView.setOnClickListener(null);
        rlJobAddressView = null;
        rlDepartmentView.setOnClickListener(null);
        rlDepartmentView = null;
        rlIndustryView.setOnClickListener(null);
        rlIndustryView = null;
    }
}

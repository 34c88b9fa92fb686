/*
 * Connects ReleasePositionActivity to its layout. The constructor looks up the ten labels the
 * activity writes into and the nine form rows, stores the labels in the activity's fields, and
 * sends every row click to the activity's onViewClicked, which branches on the view id. The rows
 * are kept only here, so unbind can detach their listeners. unbind then clears the labels and
 * these references, and may run just once.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class ReleasePositionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to refuse a second call.
   */
  private ReleasePositionActivity target;

  /**
   * Row views are held only for removing their listeners in unbind; the activity has no fields for
   * them.
   */
  private View rlDetailsView;

  private View rlIndustryView;

  private View rlJobsView;

  private View rlPositionView;

  private View rlDepartmentView;

  private View rlJobAddressView;

  private View rlSchoolingView;

  private View rlHasgraduatesView;

  private View rlMonthlysalaryView;

  public ReleasePositionActivity_ViewBinding(ReleasePositionActivity target) {
    // Searches from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePositionActivity_ViewBinding(final ReleasePositionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message; rvSchooling is bound as a TextView like the other labels.
    target.preRightText = Utils.findRequiredViewAsType(source, R.id.pre_right_text, "field 'preRightText'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.tvHasgraduates = Utils.findRequiredViewAsType(source, R.id.tv_hasgraduates, "field 'tvHasgraduates'", TextView.class);
    target.rvSchooling = Utils.findRequiredViewAsType(source, R.id.rv_schooling, "field 'rvSchooling'", TextView.class);
    target.tvMonthlysalary = Utils.findRequiredViewAsType(source, R.id.tv_monthlysalary, "field 'tvMonthlysalary'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // Every row goes through the same debouncing listener into onViewClicked, so adding a row also
    // means adding its id to that switch.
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
    ReleasePositionActivity target = this.target;
    // Nulling target before the clean-up makes a repeated call fail at the check above instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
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

    // Dropping the listeners breaks each view's link back to the activity captured by them.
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

package cn.bridevex.mentor.student.uis.activitys.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

/**
 * Binds ReleasePositionActivity's ten TextViews and nine clickable rows. unbind() reverses this
 * and may run only once.
 */
public class ReleasePositionActivity_ViewBinding implements Unbinder {
  private ReleasePositionActivity target;

  private View view2131296665;

  private View view2131296671;

  private View view2131296673;

  private View view2131296682;

  private View view2131296664;

  private View view2131296672;

  private View view2131296690;

  private View view2131296668;

  private View view2131296676;

  public ReleasePositionActivity_ViewBinding(ReleasePositionActivity target) {
    // Uses the decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePositionActivity_ViewBinding(final ReleasePositionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id, or a view that is not a TextView, throws here rather than
    // later in getTitleText or onActivityResult.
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
    // The rows get listeners only and have no field on the activity. Each view is kept so unbind()
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
    view2131296665 = view;
    // Every row calls the same onViewClicked, whose switch on view id picks the action. A row
    // added here needs a matching case there too.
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
    ReleasePositionActivity target = this.target;
    // A second unbind() throws instead of touching view references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The listeners are removed so the rows no longer hold the activity through their inner
    // classes.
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

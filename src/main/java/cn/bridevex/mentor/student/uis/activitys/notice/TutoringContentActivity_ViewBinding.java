/*
 * Binds five views of TutoringContentActivity to its fields. It attaches click listeners to the
 * title text and to the details, industry and jobs rows, each forwarding to onViewClicked, which
 * tells them apart by id. unbind nulls the fields, detaches the four listeners and refuses a
 * second call.
 */
package cn.bridevex.mentor.student.uis.activitys.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class TutoringContentActivity_ViewBinding implements Unbinder {
  private TutoringContentActivity target;

  /**
   * The clicked views are held here only so unbind can remove their listeners; the three rows have
   * no field in the activity.
   */
  private View tvNtitleView;
  private View rlDetailsView;
  private View rlIndustryView;
  private View rlJobsView;

  public TutoringContentActivity_ViewBinding(TutoringContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutoringContentActivity_ViewBinding(final TutoringContentActivity target, View source) {
    this.target = target;

    View view;
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    // The tv_ntitle view is found once and used both as the tvNtitle field, after a type-checked
    // cast, and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_ntitle, "field 'tvNtitle' and method 'onViewClicked'");
    target.tvNtitle = Utils.castView(view, R.id.tv_ntitle, "field 'tvNtitle'", TextView.class);
    tvNtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The details, industry and jobs rows are bound for clicks only; a missing row makes the
    // lookup throw.
    view = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
    rlDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industry, "method 'onViewClicked'");
    rlIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jobs, "method 'onViewClicked'");
    rlJobsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TutoringContentActivity target = this.target;
    // The first unbind clears the target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.tvJobs = null;
    target.tvIndustry = null;
    target.tvDetails = null;
    target.tvNtitle = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through the captured target.
    tvNtitleView.setOnClickListener(null);
    tvNtitleView = null;
    rlDetailsView.setOnClickListener(null);
    rlDetailsView = null;
    rlIndustryView.setOnClickListener(null);
    rlIndustryView = null;
    rlJobsView.setOnClickListener(null);
    rlJobsView = null;
  }
}

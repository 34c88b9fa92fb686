package cn.bridevex.mentor.student.uis.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

/**
 * Binds the fragment's views by id and routes their clicks to onViewClicked. findRequiredView
 * throws, naming the quoted field, when a required view is missing from the layout.
 */
public class RecruitmentFragment_ViewBinding implements Unbinder {
  private RecruitmentFragment target;

  /**
   * Clickable views are kept in fields so unbind can detach their listeners.
   */
  private View view7f080308;

  private View view7f080538;

  private View view7f080055;

  private View view7f0802f6;

  private View view7f0802b7;

  public RecruitmentFragment_ViewBinding(final RecruitmentFragment target, View source) {
    this.target = target;

    View view;
    target.poupwJobScreening = Utils.findRequiredView(source, R.id.poupw_job_screening, "field 'poupwJobScreening'");
    target.poupwShowlocation = Utils.findRequiredView(source, R.id.poupw_showlocation, "field 'poupwShowlocation'");
    view = Utils.findRequiredView(source, R.id.tv_job_screening, "field 'tvJobScreening' and method 'onViewClicked'");
    target.tvJobScreening = Utils.castView(view, R.id.tv_job_screening, "field 'tvJobScreening'", TextView.class);
    view7f080308 = view;
    // DebouncingOnClickListener ignores clicks that arrive again before the next frame, so a
    // double tap handles only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f080538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screening, "field 'tvScreening' and method 'onViewClicked'");
    target.tvScreening = Utils.castView(view, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    view7f080055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "field 'llDown' and method 'onViewClicked'");
    target.llDown = Utils.castView(view, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    view7f0802f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddJob = Utils.findRequiredViewAsType(source, R.id.tv_add_job, "field 'tvAddJob'", TextView.class);
    target.vPrompt = Utils.findRequiredView(source, R.id.v_prompt, "field 'vPrompt'");
    // This view needs only a click handler, so no field of the fragment is assigned.
    view = Utils.findRequiredView(source, R.id.rl_location_search, "method 'onViewClicked'");
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitmentFragment target = this.target;
    // A second unbind throws. The target is cleared before its view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poupwJobScreening = null;
    target.poupwShowlocation = null;
    target.tvJobScreening = null;
    target.tvCity = null;
    target.tvScreening = null;
    target.llDown = null;
    target.tvAddJob = null;
    target.vPrompt = null;

    // Removing the listeners stops these views from holding on to the fragment.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f080538.setOnClickListener(null);
    view7f080538 = null;
    view7f080055.setOnClickListener(null);
    view7f080055 = null;
    view7f0802f6.setOnClickListener(null);
    view7f0802f6 = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
  }
}

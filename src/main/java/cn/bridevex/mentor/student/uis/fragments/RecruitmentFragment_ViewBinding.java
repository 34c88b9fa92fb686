/*
 * Connects RecruitmentFragment's package-private view fields to the inflated layout in the style
 * of ButterKnife. The constructor looks up each view by id and assigns it to the fragment. Five of
 * the views get a debouncing click listener that routes to onViewClicked. unbind nulls the fields
 * and listeners and may run only once.
 */
package cn.bridevex.mentor.student.uis.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class RecruitmentFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private RecruitmentFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the location search view
   * has no field in the fragment.
   */
  private View tvJobScreeningView;

  private View tvCityView;

  private View tvScreeningView;

  private View llDownView;

  private View rlLocationSearchView;

  public RecruitmentFragment_ViewBinding(final RecruitmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, naming the field in the message.
    target.poupwJobScreening = Utils.findRequiredView(source, R.id.poupw_job_screening, "field 'poupwJobScreening'");
    target.poupwShowlocation = Utils.findRequiredView(source, R.id.poupw_showlocation, "field 'poupwShowlocation'");
    view = Utils.findRequiredView(source, R.id.tv_job_screening, "field 'tvJobScreening' and method 'onViewClicked'");
    target.tvJobScreening = Utils.castView(view, R.id.tv_job_screening, "field 'tvJobScreening'", TextView.class);
    tvJobScreeningView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across instances, so a quick
    // second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screening, "field 'tvScreening' and method 'onViewClicked'");
    target.tvScreening = Utils.castView(view, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    tvScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "field 'llDown' and method 'onViewClicked'");
    target.llDown = Utils.castView(view, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    llDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddJob and vPrompt are only looked up; they get no click handler.
    target.tvAddJob = Utils.findRequiredViewAsType(source, R.id.tv_add_job, "field 'tvAddJob'", TextView.class);
    target.vPrompt = Utils.findRequiredView(source, R.id.v_prompt, "field 'vPrompt'");
    // Bound for its click only, so only the listener holder is kept.
    view = Utils.findRequiredView(source, R.id.rl_location_search, "method 'onViewClicked'");
    rlLocationSearchView = view;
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
    // Calling unbind twice fails fast instead of hitting the already nulled views.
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

    // Removing the listeners keeps the views from referencing the fragment through this binding.
    tvJobScreeningView.setOnClickListener(null);
    tvJobScreeningView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvScreeningView.setOnClickListener(null);
    tvScreeningView = null;
    llDownView.setOnClickListener(null);
    llDownView = null;
    rlLocationSearchView.setOnClickListener(null);
    rlLocationSearchView = null;
  }
}

/*
 * Binds Data1Activity's layout views to its fields, and routes taps on male, female, next step and
 * the date row to the one onViewClicked method, which tells them apart by view id. The date row is
 * bound for clicks only and has no field. Each lookup requires its id to exist with the stated
 * type, so a layout change fails when binding. unbind nulls all six fields and removes all four
 * click listeners, and it throws if called a second time.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class Data1Activity_ViewBinding implements Unbinder {
  private Data1Activity target;

  private View tvManView;

  private View tvFemaleView;

  private View tvNextStepView;

  private View rlDateView;

  public Data1Activity_ViewBinding(Data1Activity target) {
    // With no root given, the search covers the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Data1Activity_ViewBinding(final Data1Activity target, View source) {
    this.target = target;

    View view;
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    tvManView = view;
    // This is a debouncing listener, so a tap arriving right after another is dropped. Only the
    // next-step case adds beFastClick on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    tvFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // This id is looked up only for its click. The activity reads the chosen date from tvDate
    // instead.
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Data1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.tvMan = null;
    target.tvFemale = null;
    target.tvNextStep = null;
    target.etName = null;
    target.tvDate = null;

    // Listeners are removed through the stored views, because the target's fields were already
    // nulled above.
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvFemaleView.setOnClickListener(null);
    tvFemaleView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}

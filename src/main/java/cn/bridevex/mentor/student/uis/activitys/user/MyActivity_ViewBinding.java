/*
 * Connects MyActivity's five display fields to their views by id, and attaches a debouncing click
 * listener to five clickable rows. Every listener forwards to onViewClicked, which picks the
 * destination by view id. The clickable views are also kept in fields so unbind can detach their
 * listeners. unbind reverses the whole setup and may run only once.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind call detects this and throws.
   */
  private MyActivity target;

  private View preSettingView;

  private View llPercentageView;

  private View rlAddRecruitmentView;

  private View rlUserFeedbackView;

  private View rlTalentCollectionView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not the expected class. The
    // quoted text names the field in that error.
    target.ivMyHeader = Utils.findRequiredViewAsType(source, R.id.iv_my_header, "field 'ivMyHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // Each clickable row is found, remembered for unbind, and given a listener. The same local
    // variable is reused for all five.
    view = Utils.findRequiredView(source, R.id.pre_setting, "method 'onViewClicked'");
    preSettingView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. This is separate from the beFastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_percentage, "method 'onViewClicked'");
    llPercentageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_recruitment, "method 'onViewClicked'");
    rlAddRecruitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_feedback, "method 'onViewClicked'");
    rlUserFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_talent_collection, "method 'onViewClicked'");
    rlTalentCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target first so a repeated call throws instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the five fields drops the activity's references to its views.
    target.ivMyHeader = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvIndustry = null;
    target.tvProgress = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    preSettingView.setOnClickListener(null);
    preSettingView = null;
    llPercentageView.setOnClickListener(null);
    llPercentageView = null;
    rlAddRecruitmentView.setOnClickListener(null);
    rlAddRecruitmentView = null;
    rlUserFeedbackView.setOnClickListener(null);
    rlUserFeedbackView = null;
    rlTalentCollectionView.setOnClickListener(null);
    rlTalentCollectionView = null;
  }
}

/*
 * Connects a SkillsLableActivity to its layout: the constructor looks up each annotated view by ID
 * under the given root, writes it into the activity's fields, and routes clicks on the confirm
 * text to onViewClicked. unbind reverses this by nulling the fields and detaching the click
 * listener.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class SkillsLableActivity_ViewBinding implements Unbinder {
  private SkillsLableActivity target;

  private View preRightTextView;

  @UiThread
  public SkillsLableActivity_ViewBinding(SkillsLableActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillsLableActivity_ViewBinding(final SkillsLableActivity target, View source) {
    this.target = target;

    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    View view;
    // The confirm view is looked up once and kept both as the activity field and in
    // preRightTextView, so unbind can remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
    target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
    preRightTextView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvComtitle = Utils.findRequiredViewAsType(source, R.id.tv_comtitle, "field 'tvComtitle'", TextView.class);
    target.tvTitletip = Utils.findRequiredViewAsType(source, R.id.tv_titletip, "field 'tvTitletip'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillsLableActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.rvLable = null;
    target.preRightText = null;
    target.tvTips = null;
    target.tvComtitle = null;
    target.tvTitletip = null;

    preRightTextView.setOnClickListener(null);
    preRightTextView = null;
  }
}

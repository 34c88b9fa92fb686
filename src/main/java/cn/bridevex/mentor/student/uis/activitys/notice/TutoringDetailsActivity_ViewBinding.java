/*
 * Butter Knife binding that finds this activity's views in a root view and writes them into its
 * package-private fields, and routes clicks on the confirm text to onViewClicked through a
 * debouncing listener. unbind reverses this and can run only once.
 */
package cn.bridevex.mentor.student.uis.activitys.notice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class TutoringDetailsActivity_ViewBinding implements Unbinder {
  private TutoringDetailsActivity target;

  private View preRightTextView;

  @UiThread
  public TutoringDetailsActivity_ViewBinding(TutoringDetailsActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutoringDetailsActivity_ViewBinding(final TutoringDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
    target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
    // Kept so unbind can detach the click listener.
    preRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'eDetails'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvButtomTips = Utils.findRequiredViewAsType(source, R.id.tv_buttom_tips, "field 'tvButtomTips'", TextView.class);
  }

  @Override
  public void unbind() {
    TutoringDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.preRightText = null;
    target.eDetails = null;
    target.tvTips = null;
    target.tvButtomTips = null;

    preRightTextView.setOnClickListener(null);
    preRightTextView = null;
  }
}

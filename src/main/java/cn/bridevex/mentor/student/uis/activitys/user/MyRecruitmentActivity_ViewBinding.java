/*
 * Attaches a debouncing click listener to MyRecruitmentActivity's pre_right_text view that
 * forwards to onViewClicked, and detaches it in unbind. Unlike the other bindings, no fields are
 * set on the activity.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class MyRecruitmentActivity_ViewBinding implements Unbinder {
  private MyRecruitmentActivity target;

  private View preRightTextView;

  @UiThread
  public MyRecruitmentActivity_ViewBinding(MyRecruitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecruitmentActivity_ViewBinding(final MyRecruitmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_right_text, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    preRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Removing the listener drops the view's
   * callback into the activity.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    preRightTextView.setOnClickListener(null);
    preRightTextView = null;
  }
}

/*
 * Binds the avatar and name views of Data0Activity and sends taps on the next-step button to
 * onViewClicked. The button has no field of its own, so only its view is stored, and unbind
 * removes that listener and nulls both view fields. Calling unbind twice throws, because target is
 * nulled on the first call.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class Data0Activity_ViewBinding implements Unbinder {
  private Data0Activity target;

  private View tvNextStepView;

  public Data0Activity_ViewBinding(Data0Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Data0Activity_ViewBinding(final Data0Activity target, View source) {
    this.target = target;

    View view;
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    // Kept only so that unbind can detach the listener.
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Data0Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeader = null;
    target.tvName = null;

    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}

/*
 * Binds InputEmailActivity's views by id and routes clicks on the send-code view to onViewClicked
 * through ButterKnife's debouncing listener; unbind clears the fields and the listener again.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class InputEmailActivity_ViewBinding implements Unbinder {
  private InputEmailActivity target;

  private View tvGetcodeView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public InputEmailActivity_ViewBinding(InputEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputEmailActivity_ViewBinding(final InputEmailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent, naming the quoted field in its message.
    target.etSmallName = Utils.findRequiredViewAsType(source, R.id.et_small_name, "field 'etSmallName'", EditText.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, on top of the
    // activity's own beFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    InputEmailActivity target = this.target;
    // A second unbind is an error, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSmallName = null;
    target.llHeader = null;
    target.tvGetcode = null;
    target.ivUserHeader = null;
    target.tvName = null;

    // Removes the click listener so the view no longer refers to this binding or the activity.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
  }
}

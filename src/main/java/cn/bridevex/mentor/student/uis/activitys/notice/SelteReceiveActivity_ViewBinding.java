/*
 * Binds the layout root, header right-hand text and grid of SelteReceiveActivity to its fields,
 * and routes clicks on the right-hand text to onViewClicked. unbind clears the fields and that
 * listener.
 */
package cn.bridevex.mentor.student.uis.activitys.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class SelteReceiveActivity_ViewBinding implements Unbinder {
  private SelteReceiveActivity target;

  private View preRightTextView;

  public SelteReceiveActivity_ViewBinding(SelteReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelteReceiveActivity_ViewBinding(final SelteReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    // The right-hand text is both a field and a click source, so its view is found once, cast for
    // the field, and kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
    target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
    preRightTextView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.preRecyclerView = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'preRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelteReceiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.preRightText = null;
    target.preRecyclerView = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // captured.
    preRightTextView.setOnClickListener(null);
    preRightTextView = null;
  }
}

/*
 * Connects CommentsFragment to its inflated view. The constructor stores rl_work in rlWork and
 * sends clicks on tv_toview to onViewClicked; unbind undoes both. findRequiredView throws if an id
 * is missing. A second unbind throws because target is already null.
 */
package cn.bridevex.mentor.student.uis.fragments.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewToview;

  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    View view;
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_toview, "method 'onViewClicked'");
    viewToview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWork = null;

    viewToview.setOnClickListener(null);
    viewToview = null;
  }
}

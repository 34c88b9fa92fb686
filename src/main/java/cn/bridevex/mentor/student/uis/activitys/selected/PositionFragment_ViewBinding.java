/*
 * Binds the two RecyclerView fields of a PositionFragment to views found under the given root
 * view, and clears them again on unbind; ButterKnife's Utils throws if either ID is missing or is
 * not a RecyclerView.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class PositionFragment_ViewBinding implements Unbinder {
  private PositionFragment target;

  public PositionFragment_ViewBinding(PositionFragment target, View source) {
    this.target = target;

    target.rlRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview1, "field 'rlRecyclerview1'", RecyclerView.class);
    target.rlRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview2, "field 'rlRecyclerview2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PositionFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecyclerview1 = null;
    target.rlRecyclerview2 = null;
  }
}

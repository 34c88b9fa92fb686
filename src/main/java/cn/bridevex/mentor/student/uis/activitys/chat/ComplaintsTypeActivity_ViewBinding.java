/*
 * Connects ComplaintsTypeActivity to its views. The constructor stores the rv_complaints_type
 * RecyclerView in rvComplaintsType, and unbind clears it once, throwing on any later call.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class ComplaintsTypeActivity_ViewBinding implements Unbinder {
  private ComplaintsTypeActivity target;

  @UiThread
  public ComplaintsTypeActivity_ViewBinding(ComplaintsTypeActivity target) {
    // With no view given, the search starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintsTypeActivity_ViewBinding(ComplaintsTypeActivity target, View source) {
    this.target = target;

    // A required lookup, so binding fails when the layout lacks this RecyclerView.
    target.rvComplaintsType = Utils.findRequiredViewAsType(source, R.id.rv_complaints_type, "field 'rvComplaintsType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsTypeActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplaintsType = null;
  }
}

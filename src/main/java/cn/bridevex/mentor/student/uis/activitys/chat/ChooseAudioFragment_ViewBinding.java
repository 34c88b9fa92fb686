/*
 * Connects ChooseAudioFragment to its inflated view. The constructor finds pre_recycler_view in
 * source and stores it in preRecyclerView, and unbind later clears both that field and the target.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class ChooseAudioFragment_ViewBinding implements Unbinder {
  private ChooseAudioFragment target;

  @UiThread
  public ChooseAudioFragment_ViewBinding(ChooseAudioFragment target, View source) {
    this.target = target;

    // A required lookup: binding fails if the layout lacks a RecyclerView with this id.
    target.preRecyclerView = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'preRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAudioFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preRecyclerView = null;
  }
}

/*
 * Looks up the two views of ToCoursewareActivity by id and stores them in its fields, then clears
 * those fields on unbind so the activity no longer holds them. A lookup throws at once if a
 * required view is missing from the layout or has another type.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

/**
 * 课件
 **/
public class ToCoursewareActivity_ViewBinding implements Unbinder {
  private ToCoursewareActivity target;

  public ToCoursewareActivity_ViewBinding(ToCoursewareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToCoursewareActivity_ViewBinding(ToCoursewareActivity target, View source) {
    this.target = target;

    target.tvTutoringName = Utils.findRequiredViewAsType(source, R.id.tv_tutoring_name, "field 'tvTutoringName'", TextView.class);
    target.rvAllicon = Utils.findRequiredViewAsType(source, R.id.rv_allicon, "field 'rvAllicon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToCoursewareActivity target = this.target;
    // Unbinding twice is an error, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTutoringName = null;
    target.rvAllicon = null;
  }
}

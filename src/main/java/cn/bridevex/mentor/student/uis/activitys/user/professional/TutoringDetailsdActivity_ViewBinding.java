/*
 * Looks up the activity's six views by id inside a root view, stores them in the activity's
 * package-private fields, and clears those fields again on unbind.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class TutoringDetailsdActivity_ViewBinding implements Unbinder {
  private TutoringDetailsdActivity target;

  public TutoringDetailsdActivity_ViewBinding(TutoringDetailsdActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TutoringDetailsdActivity_ViewBinding(TutoringDetailsdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.rvAllicon = Utils.findRequiredViewAsType(source, R.id.rv_allicon, "field 'rvAllicon'", RecyclerView.class);
    target.tvTutoringName = Utils.findRequiredViewAsType(source, R.id.tv_tutoring_name, "field 'tvTutoringName'", TextView.class);
    target.tvTutoringType = Utils.findRequiredViewAsType(source, R.id.tv_tutoring_type, "field 'tvTutoringType'", TextView.class);
    target.tvTutoringNum = Utils.findRequiredViewAsType(source, R.id.tv_tutoring_num, "field 'tvTutoringNum'", TextView.class);
    target.tvContnet = Utils.findRequiredViewAsType(source, R.id.tv_contnet, "field 'tvContnet'", TextView.class);
  }

  @Override
  public void unbind() {
    TutoringDetailsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.rvImgs = null;
    target.rvAllicon = null;
    target.tvTutoringName = null;
    target.tvTutoringType = null;
    target.tvTutoringNum = null;
    target.tvContnet = null;
  }
}

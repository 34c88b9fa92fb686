/*
 * Binds the four text views of ThroughDetailsActivity to its fields by id, and clears them again
 * on unbind.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class ThroughDetailsActivity_ViewBinding implements Unbinder {
  private ThroughDetailsActivity target;

  @UiThread
  public ThroughDetailsActivity_ViewBinding(ThroughDetailsActivity target) {
    // With no source view given, lookups run against the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThroughDetailsActivity_ViewBinding(ThroughDetailsActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThroughDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}

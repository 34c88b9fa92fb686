/*
 * Butter Knife binding that finds the search screen's views in a root view, writes them into the
 * activity's fields, and sends clicks on both the confirm text and the clear icon to the same
 * onViewClicked, which tells them apart by view id. unbind nulls the fields and detaches both
 * listeners, and may be called only once.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class AddProfessionalActivity_ViewBinding implements Unbinder {
  private AddProfessionalActivity target;

  private View ivClearView;

  private View preRightTextView;

  @UiThread
  public AddProfessionalActivity_ViewBinding(AddProfessionalActivity target) {
    // The window's decor view is used as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProfessionalActivity_ViewBinding(final AddProfessionalActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    target.locationSearch = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'locationSearch'", EditText.class);
    // A required view missing from the layout makes this throw, with the given description naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
    target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
    preRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // Kept, like preRightTextView, so unbind can remove its listener.
    ivClearView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before
    // onViewClicked's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSchoolList = Utils.findRequiredViewAsType(source, R.id.rv_school_list, "field 'rvSchoolList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddProfessionalActivity target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.locationSearch = null;
    target.preRightText = null;
    target.ivClear = null;
    target.rvSchoolList = null;

    preRightTextView.setOnClickListener(null);
    preRightTextView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}

/*
 * Wires the AddSchoolActivity views to its fields, and routes taps on the confirm text and the
 * clear icon to onViewClicked. Each lookup requires its id to be present in the given root with
 * the stated type, so a layout change that drops or retypes a view fails at bind time. unbind
 * nulls those fields and detaches both click listeners, and a second call throws because target is
 * already cleared.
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

public class AddSchoolActivity_ViewBinding implements Unbinder {
  private AddSchoolActivity target;

  private View preRightTextView;

  private View ivClearView;

  public AddSchoolActivity_ViewBinding(AddSchoolActivity target) {
    // With no root given, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddSchoolActivity_ViewBinding(final AddSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    target.locationSearch = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'locationSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
    target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
    // The view is kept here so that unbind can remove its listener after the field itself is
    // nulled.
    preRightTextView = view;
    // This is a debouncing listener: a tap that comes right after another is dropped before
    // onViewClicked, which also checks beFastClick itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rdfreshAll = Utils.findRequiredViewAsType(source, R.id.rdfresh_all, "field 'rdfreshAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.locationSearch = null;
    target.preRightText = null;
    target.ivClear = null;
    target.rdfreshAll = null;

    // Listeners are removed through the stored views, because the target's fields were nulled
    // above.
    preRightTextView.setOnClickListener(null);
    preRightTextView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}

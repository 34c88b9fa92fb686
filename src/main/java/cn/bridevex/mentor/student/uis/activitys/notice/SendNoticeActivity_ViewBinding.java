/*
 * Binds the layout root, header right-hand text, content input and counter of SendNoticeActivity
 * to its fields, and sends clicks on the right-hand text and the rl_date row to onViewClicked.
 * unbind nulls the fields and detaches both listeners.
 */
package cn.bridevex.mentor.student.uis.activitys.notice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class SendNoticeActivity_ViewBinding implements Unbinder {
  private SendNoticeActivity target;

  private View preRightTextView;
  /**
   * The rl_date view is kept only so its listener can be removed on unbind; it has no field in the
   * activity.
   */
  private View rlDateView;

  public SendNoticeActivity_ViewBinding(SendNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendNoticeActivity_ViewBinding(final SendNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    // The right-hand text is both a field and a click target, so the found view is cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
    target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
    preRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etNoticeContent = Utils.findRequiredViewAsType(source, R.id.et_notice_content, "field 'etNoticeContent'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The recipient row is bound for clicks only; onViewClicked tells it apart from the right-hand
    // text by its id.
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SendNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.preRightText = null;
    target.etNoticeContent = null;
    target.tvTips = null;

    // Both listeners are removed so the views no longer reference the activity.
    preRightTextView.setOnClickListener(null);
    preRightTextView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}

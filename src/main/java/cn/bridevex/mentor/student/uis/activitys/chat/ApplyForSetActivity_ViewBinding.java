/*
 * Connects ApplyForSetActivity's four view fields to the layout. Clicks on the determine text, the
 * complaints row and the evaluation row are routed to its onViewClicked. Each clickable view is
 * kept in a field so unbind can detach its listener. Unbind clears everything and throws if it is
 * called a second time.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

public class ApplyForSetActivity_ViewBinding implements Unbinder {
  private ApplyForSetActivity target;

  private View rlComplaintsClick;
  private View rlEvaluationClick;
  private View tvDetermineClick;

  public ApplyForSetActivity_ViewBinding(ApplyForSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForSetActivity_ViewBinding(final ApplyForSetActivity target, View source) {
    this.target = target;

    View view;
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    // The determine text is both a field and a click target. It is therefore looked up once and
    // then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onViewClicked'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    tvDetermineClick = view;
    // ButterKnife's debouncing listener suppresses repeated clicks. onViewClicked adds its own
    // beFastClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttbMessageTop = Utils.findRequiredViewAsType(source, R.id.ttb_message_top, "field 'ttbMessageTop'", TriStateToggleButton.class);
    target.ttbMessageDisturb = Utils.findRequiredViewAsType(source, R.id.ttb_message_disturb, "field 'ttbMessageDisturb'", TriStateToggleButton.class);
    // The two rows are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.rl_complaints, "method 'onViewClicked'");
    rlComplaintsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "method 'onViewClicked'");
    rlEvaluationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForSetActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEvaluation = null;
    target.tvDetermine = null;
    target.ttbMessageTop = null;
    target.ttbMessageDisturb = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    tvDetermineClick.setOnClickListener(null);
    tvDetermineClick = null;
    rlComplaintsClick.setOnClickListener(null);
    rlComplaintsClick = null;
    rlEvaluationClick.setOnClickListener(null);
    rlEvaluationClick = null;
  }
}

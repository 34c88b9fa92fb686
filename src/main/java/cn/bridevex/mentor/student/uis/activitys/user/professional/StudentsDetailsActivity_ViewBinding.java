/*
 * Connects StudentsDetailsActivity's view fields to its layout and its share click. The
 * constructor looks up each id in the source view, checks and casts it, and assigns the matching
 * activity field. iv_share also gets a debouncing click listener that forwards to onViewClicked.
 * unbind nulls every field and removes that listener, and it may run only once. The ids and field
 * names here must stay in step with the activity's @BindView list.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.widgets.CircleImageView;

public class StudentsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the "already cleared" flag.
   */
  private StudentsDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields are nulled.
   */
  private View ivShareView;

  @UiThread
  public StudentsDetailsActivity_ViewBinding(StudentsDetailsActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentsDetailsActivity_ViewBinding(final StudentsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", FrameLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.preBack = Utils.findRequiredViewAsType(source, R.id.pre_v_back, "field 'preBack'", ImageView.class);
    View view;
    // iv_share is looked up once and serves both the ivShare field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // Butter Knife's debouncing is added on top of the activity's own beFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStudentProfessional = Utils.findRequiredViewAsType(source, R.id.tv_student_professional, "field 'tvStudentProfessional'", TextView.class);
    target.tvStudentSchoolNname = Utils.findRequiredViewAsType(source, R.id.tv_student_school_name, "field 'tvStudentSchoolNname'", TextView.class);
    target.tvStudentAddress = Utils.findRequiredViewAsType(source, R.id.tv_student_address, "field 'tvStudentAddress'", TextView.class);
    target.civStudentImg = Utils.findRequiredViewAsType(source, R.id.civ_student_img, "field 'civStudentImg'", CircleImageView.class);
    target.ivStudentSex = Utils.findRequiredViewAsType(source, R.id.iv_student_sex, "field 'ivStudentSex'", ImageView.class);
    target.tvStudentAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_student_advantage, "field 'tvStudentAdvantage'", TextView.class);
    target.tvStudentPositionName = Utils.findRequiredViewAsType(source, R.id.tv_student_position_name, "field 'tvStudentPositionName'", TextView.class);
    target.rlAbility = Utils.findRequiredViewAsType(source, R.id.rl_ability, "field 'rlAbility'", RecyclerView.class);
    target.rlEducation = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rlEducation'", RecyclerView.class);
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentsDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.toolBar = null;
    target.appBar = null;
    target.preBack = null;
    target.ivShare = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvStudentProfessional = null;
    target.tvStudentSchoolNname = null;
    target.tvStudentAddress = null;
    target.civStudentImg = null;
    target.ivStudentSex = null;
    target.tvStudentAdvantage = null;
    target.tvStudentPositionName = null;
    target.rlAbility = null;
    target.rlEducation = null;
    target.rlWork = null;

    // Removing the listener stops the share view from keeping a reference to the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}

/*
 * Connects a PersonalHomePageActivity to the views in its layout. The constructor looks up
 * fourteen views by resource id and stores them in the activity's fields. It then finds six
 * clickable views, keeps each in a private field, and sends their clicks to the activity's
 * onViewClicked. unbind reverses this: it nulls the activity's view fields, detaches the six click
 * listeners and drops the references. unbind can run only once, because a second call finds target
 * null and throws.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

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

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the bindings as
   * already released.
   */
  private PersonalHomePageActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields below
   * serve the same purpose for their views.
   */
  private View preRightTextView;

  private View tvDeitinfoView;

  private View ivPersonalAdvantageView;

  private View ivSkillsLableView;

  private View ivWorkExperienceView;

  private View ivEducationExperienceView;

  /**
   * Searches the window's decor view, so every id is looked up across the whole activity window
   * rather than one sub-tree.
   */
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view is not of the given class, so a layout change that drops or retypes a view fails here
    // at bind time.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", FrameLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.preBack = Utils.findRequiredViewAsType(source, R.id.pre_v_back, "field 'preBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.civStudentImg = Utils.findRequiredViewAsType(source, R.id.civ_student_img, "field 'civStudentImg'", CircleImageView.class);
    target.ivStudentSex = Utils.findRequiredViewAsType(source, R.id.iv_student_sex, "field 'ivStudentSex'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvPersonalAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_personal_advantage, "field 'tvPersonalAdvantage'", TextView.class);
    target.rlAbility = Utils.findRequiredViewAsType(source, R.id.rl_ability, "field 'rlAbility'", RecyclerView.class);
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RecyclerView.class);
    target.rlEducation = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rlEducation'", RecyclerView.class);
    // The local view is reused for each clickable view, and all six listeners call the same
    // onViewClicked, which can tell them apart only through the view passed in.
    view = Utils.findRequiredView(source, R.id.pre_right_text, "method 'onViewClicked'");
    preRightTextView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deitinfo, "method 'onViewClicked'");
    tvDeitinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_advantage, "method 'onViewClicked'");
    ivPersonalAdvantageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_skills_lable, "method 'onViewClicked'");
    ivSkillsLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work_experience, "method 'onViewClicked'");
    ivWorkExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_education_experience, "method 'onViewClicked'");
    ivEducationExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the activity's fields below can
    // still be nulled through it.
    PersonalHomePageActivity target = this.target;
    // Rejects a second unbind call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes any later use of the views in the activity fail fast with a
    // NullPointerException.
    target.rlTitle = null;
    target.toolBar = null;
    target.appBar = null;
    target.preBack = null;
    target.tvName = null;
    target.tvNameTitle = null;
    target.civStudentImg = null;
    target.ivStudentSex = null;
    target.tvCompanyName = null;
    target.tvExperience = null;
    target.tvPersonalAdvantage = null;
    target.rlAbility = null;
    target.rlWork = null;
    target.rlEducation = null;

    // Removing each listener drops the anonymous class that captures the activity, so these views
    // no longer hold a reference to it.
    preRightTextView.setOnClickListener(null);
    preRightTextView = null;
    tvDeitinfoView.setOnClickListener(null);
    tvDeitinfoView = null;
    ivPersonalAdvantageView.setOnClickListener(null);
    ivPersonalAdvantageView = null;
    ivSkillsLableView.setOnClickListener(null);
    ivSkillsLableView = null;
    ivWorkExperienceView.setOnClickListener(null);
    ivWorkExperienceView = null;
    ivEducationExperienceView.setOnClickListener(null);
    ivEducationExperienceView = null;
  }
}

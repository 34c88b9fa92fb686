/*
 * Connects PreviewPersonalHomePageActivity to its layout. The constructor looks up each required
 * view under a root view and stores it in the activity's fields. It also routes clicks on the
 * share icon, the collection and internship labels and the tutoring-details row to the activity's
 * single onViewClicked handler, which tells them apart by the clicked view. Those four clickable
 * views are also kept here, so unbind can detach their listeners. unbind may run only once after
 * construction, and it clears both the activity's fields and this object's own references.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.widgets.CircleImageView;
import cn.bridevex.mentor.student.widgets.VpSwipeRefreshLayout;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class PreviewPersonalHomePageActivity_ViewBinding implements Unbinder {
  private PreviewPersonalHomePageActivity target;

  /**
   * Clickable views are kept only so unbind can remove the listeners set on them; the other
   * looked-up views need no such handle here.
   */
  private View ivShareView;

  private View tvCollectionView;

  private View tvInternshipView;

  private View llTutoringDetailsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public PreviewPersonalHomePageActivity_ViewBinding(PreviewPersonalHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewPersonalHomePageActivity_ViewBinding(final PreviewPersonalHomePageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent under the root or the view has another
    // type, and the quoted description names the field in that error.
    target.preRefresh = Utils.findRequiredViewAsType(source, R.id.vp_refresh, "field 'preRefresh'", VpSwipeRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", FrameLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.preBack = Utils.findRequiredViewAsType(source, R.id.pre_v_back, "field 'preBack'", ImageView.class);
    // The view is looked up untyped first because the same view serves both the field cast below
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener filters rapid repeated clicks before handing the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.civStudentImg = Utils.findRequiredViewAsType(source, R.id.civ_student_img, "field 'civStudentImg'", CircleImageView.class);
    target.ivStudentSex = Utils.findRequiredViewAsType(source, R.id.iv_student_sex, "field 'ivStudentSex'", ImageView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvPersonalAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_personal_advantage, "field 'tvPersonalAdvantage'", TextView.class);
    target.tvTutoringName = Utils.findRequiredViewAsType(source, R.id.tv_tutoring_name, "field 'tvTutoringName'", TextView.class);
    target.tvTutoringType = Utils.findRequiredViewAsType(source, R.id.tv_tutoring_type, "field 'tvTutoringType'", TextView.class);
    target.tvTutoringNum = Utils.findRequiredViewAsType(source, R.id.tv_tutoring_num, "field 'tvTutoringNum'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_internship, "field 'tvInternship' and method 'onViewClicked'");
    target.tvInternship = Utils.castView(view, R.id.tv_internship, "field 'tvInternship'", TextView.class);
    tvInternshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlAbility = Utils.findRequiredViewAsType(source, R.id.rl_ability, "field 'rlAbility'", RecyclerView.class);
    // This row only gets a click handler; the activity has no field for it, so nothing is cast
    // here or cleared on the activity side.
    view = Utils.findRequiredView(source, R.id.ll_tutoring_details, "method 'onViewClicked'");
    llTutoringDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be nulled before the clean-up, so a second call
    // finds null and throws instead of clearing twice.
    PreviewPersonalHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.preRefresh = null;
    target.rlTitle = null;
    target.toolBar = null;
    target.appBar = null;
    target.preBack = null;
    target.ivShare = null;
    target.tvNameTitle = null;
    target.rvImgs = null;
    target.tvName = null;
    target.civStudentImg = null;
    target.ivStudentSex = null;
    target.tvJob = null;
    target.tvCompanyName = null;
    target.tvExperience = null;
    target.tvPersonalAdvantage = null;
    target.tvTutoringName = null;
    target.tvTutoringType = null;
    target.tvTutoringNum = null;
    target.tvCommentNumber = null;
    target.tvCollection = null;
    target.tvInternship = null;
    target.rlBottom = null;
    target.rlAbility = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // listeners hold through the captured target.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvInternshipView.setOnClickListener(null);
    tvInternshipView = null;
    llTutoringDetailsView.setOnClickListener(null);
    llTutoringDetailsView = null;
  }
}

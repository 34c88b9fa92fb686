/*
 * Connects SystemSettingsActivity to its views. It first looks up the two labels and assigns them
 * to the activity's fields. It then looks up eight clickable views, keeps each one, and gives it a
 * debouncing listener that forwards the clicked view to onViewClicked. The required-view lookups
 * fail when an id is missing from the view tree. unbind undoes all of this once, and a second call
 * throws IllegalStateException.
 */
package cn.bridevex.mentor.student.uis.activitys.system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class SystemSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, and also serves as the flag that shows bindings are still active.
   */
  private SystemSettingsActivity target;

  /**
   * Each clicked view is kept so that unbind can detach its listener.
   */
  private View rlMyAccount;

  private View rvNoticeset;

  private View rlCache;

  private View rlVersion;

  private View rlAgreement;

  private View rlPolicy;

  private View rlEvaluation;

  private View tvExit;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingsActivity_ViewBinding(final SystemSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvVersioncode = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'tvVersioncode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_account, "method 'onViewClicked'");
    rlMyAccount = view;
    // The debouncing listener drops rapid repeat clicks, then passes the view on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_noticeset, "method 'onViewClicked'");
    rvNoticeset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'");
    rlCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    rlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
    rlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_policy, "method 'onViewClicked'");
    rlPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "method 'onViewClicked'");
    rlEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingsActivity target = this.target;
    // A second call fails loudly instead of acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard trips on any later call.
    this.target = null;

    target.tvSize = null;
    target.tvVersioncode = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    rlMyAccount.setOnClickListener(null);
    rlMyAccount = null;
    rvNoticeset.setOnClickListener(null);
    rvNoticeset = null;
    rlCache.setOnClickListener(null);
    rlCache = null;
    rlVersion.setOnClickListener(null);
    rlVersion = null;
    rlAgreement.setOnClickListener(null);
    rlAgreement = null;
    rlPolicy.setOnClickListener(null);
    rlPolicy = null;
    rlEvaluation.setOnClickListener(null);
    rlEvaluation = null;
    tvExit.setOnClickListener(null);
    tvExit = null;
  }
}

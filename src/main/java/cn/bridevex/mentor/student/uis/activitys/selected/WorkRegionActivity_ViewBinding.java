/*
 * Connects a WorkRegionActivity to its layout: the constructor finds the two lists, the title
 * strip, the outer layout and the positioning-city text by ID under the given root, stores them in
 * the activity's fields, and forwards taps on that text to onViewClicked. unbind nulls those
 * fields and removes the listener. ButterKnife's Utils throws if a required ID is absent or has
 * the wrong type.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class WorkRegionActivity_ViewBinding implements Unbinder {
  private WorkRegionActivity target;

  private View tvPostitioningCityView;

  @UiThread
  public WorkRegionActivity_ViewBinding(WorkRegionActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkRegionActivity_ViewBinding(final WorkRegionActivity target, View source) {
    this.target = target;

    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    target.rlProvince = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'rlProvince'", RecyclerView.class);
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RecyclerView.class);
    target.llCitytitle = Utils.findRequiredViewAsType(source, R.id.ll_citytitle, "field 'llCitytitle'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_postitioning_city, "field 'tvPostitioningCity' and method 'onViewClicked'");
    target.tvPostitioningCity = Utils.castView(view, R.id.tv_postitioning_city, "field 'tvPostitioningCity'", TextView.class);
    // Kept so that unbind can detach the click listener after the field itself is cleared.
    tvPostitioningCityView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkRegionActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.rlProvince = null;
    target.rlCity = null;
    target.llCitytitle = null;
    target.tvPostitioningCity = null;

    tvPostitioningCityView.setOnClickListener(null);
    tvPostitioningCityView = null;
  }
}

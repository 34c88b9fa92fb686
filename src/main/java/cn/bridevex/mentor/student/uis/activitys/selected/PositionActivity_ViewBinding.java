/*
 * Binds PositionActivity's root layout, position list, search box, empty hint and overlay frame,
 * and routes overlay taps to onViewClicked; unbind clears them all.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class PositionActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind so that a second unbind can be detected.
     */
    private PositionActivity target;

    /**
     * Kept so that unbind can detach the overlay's click listener.
     */
    private View flAllfView;

    @UiThread
    public PositionActivity_ViewBinding(PositionActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PositionActivity_ViewBinding(final PositionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout or the view has the wrong type;
        // the string names the field in that error.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", RecyclerView.class);
        target.locationSearch = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'locationSearch'", EditText.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // fl_allf is both a bound field and a click target, so it is found once and then cast to
        // FrameLayout.
        view = Utils.findRequiredView(source, R.id.fl_allf, "field 'flAllf' and method 'onViewClicked'");
        target.flAllf = Utils.castView(view, R.id.fl_allf, "field 'flAllf'", FrameLayout.class);
        flAllfView = view;
        // Debounced listener; the clicked view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PositionActivity target = this.target;
        // A second unbind throws instead of clearing already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.tvPositionName = null;
        target.locationSearch = null;
        target.llEmpty = null;
        target.flAllf = null;

        // Detaching the listener drops the view's reference to the activity.
        flAllfView.setOnClickListener(null);
        flAllfView = null;
    }
}

/*
 * Binds IndustryActivity's root layout, tag list and header confirm text from its layout, and
 * routes confirm taps to onViewClicked; unbind clears all of them again.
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

public class IndustryActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind so that a second unbind can be detected.
     */
    private IndustryActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View preRightTextView;

    @UiThread
    public IndustryActivity_ViewBinding(IndustryActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndustryActivity_ViewBinding(final IndustryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        preRightTextView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the
        // clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IndustryActivity target = this.target;
        // A second unbind fails fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.rvLable = null;
        target.preRightText = null;

        // Removes the listener so the view no longer holds a reference to the activity.
        preRightTextView.setOnClickListener(null);
        preRightTextView = null;
    }
}

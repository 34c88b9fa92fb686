/*
 * Wires InputTelActivity to its layout: it looks up its four view fields by id and sends clicks on
 * the get-code button to onViewClicked. unbind undoes both. The one-argument constructor searches
 * from the window's decor view, so it covers the whole activity layout. A view that is missing or
 * has the wrong type fails while binding, through findRequiredViewAsType.
 */
package cn.bridevex.mentor.student.uis.activitys.system;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class InputTelActivity_ViewBinding implements Unbinder {
    private InputTelActivity target;

    /**
     * Holds on to the get-code button only so unbind can remove its listener, because the activity
     * has no field for that view.
     */
    private View viewTvGetcode;

    public InputTelActivity_ViewBinding(InputTelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InputTelActivity_ViewBinding(final InputTelActivity target, View source) {
        this.target = target;

        View view;
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        target.tvShowTel = Utils.findRequiredViewAsType(source, R.id.tv_show_tel, "field 'tvShowTel'", TextView.class);
        target.etSmallName = Utils.findRequiredViewAsType(source, R.id.et_small_name, "field 'etSmallName'", EditText.class);
        target.llShowTel = Utils.findRequiredViewAsType(source, R.id.ll_show_tel, "field 'llShowTel'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_getcode, "method 'onViewClicked'");
        viewTvGetcode = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InputTelActivity target = this.target;
        // A second unbind throws. Clearing target before the fields are nulled marks this binding
        // as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.tvShowTel = null;
        target.etSmallName = null;
        target.llShowTel = null;

        viewTvGetcode.setOnClickListener(null);
        viewTvGetcode = null;
    }
}

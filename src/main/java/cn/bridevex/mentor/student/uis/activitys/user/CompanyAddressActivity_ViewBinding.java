/*
 * Binds the company-address screen's four views to the activity's fields and sends clicks on the
 * save text and the city row to its onViewClicked; unbind clears the fields and listeners and may
 * be called only once.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class CompanyAddressActivity_ViewBinding implements Unbinder {
    private CompanyAddressActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View preRightTextView;
    private View rlCityView;

    /**
     * Uses the window's decor view as the search root, so the content view must be set first.
     */
    public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyAddressActivity_ViewBinding(final CompanyAddressActivity target, View source) {
        this.target = target;

        View view;
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        preRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The city row is bound for clicks only; its listener drops rapid repeats before opening
        // the picker through onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
        rlCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyAddressActivity target = this.target;
        // Throws on a repeated call, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.preRightText = null;
        target.tvCity = null;
        target.etContent = null;

        // Detaching the listeners removes their reference to the activity captured through target.
        preRightTextView.setOnClickListener(null);
        preRightTextView = null;
        rlCityView.setOnClickListener(null);
        rlCityView = null;
    }
}

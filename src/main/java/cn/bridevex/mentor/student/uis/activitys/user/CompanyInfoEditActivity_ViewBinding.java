/*
 * Binds CompanyInfoEditActivity's three views by id and sends clicks on the header's right-hand
 * text to its onViewClicked method; unbind clears the fields and the listener, and it may run only
 * once.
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

public class CompanyInfoEditActivity_ViewBinding implements Unbinder {
    private CompanyInfoEditActivity target;

    private View preRightTextView;

    public CompanyInfoEditActivity_ViewBinding(CompanyInfoEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyInfoEditActivity_ViewBinding(final CompanyInfoEditActivity target, View source) {
        this.target = target;

        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        // The right-hand text is both a field and a click target, so it is looked up once as a
        // View and then cast to TextView for the field.
        preRightTextView = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(preRightTextView, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        preRightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every lookup is required and throws if the id is missing from the layout.
        target.eDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'eDetails'", EditText.class);
    }

    @Override
    public void unbind() {
        CompanyInfoEditActivity target = this.target;
        // A second unbind throws because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.preRightText = null;
        target.eDetails = null;

        // The listener is removed so the view no longer references the activity through it.
        preRightTextView.setOnClickListener(null);
        preRightTextView = null;
    }
}

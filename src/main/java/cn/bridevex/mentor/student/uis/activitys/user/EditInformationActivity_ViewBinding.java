/*
 * Binds the views of EditInformationActivity's layout to its fields and sends taps on five of them
 * to its single onViewClicked handler. The constructor looks each view up by id under a root view,
 * stores it into the activity, and keeps its own reference to every clickable view. unbind() later
 * undoes both steps, so it must follow the constructor and can run only once.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class EditInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, and that is how a second unbind() is
     * detected.
     */
    private EditInformationActivity target;

    /**
     * Held only so unbind() can detach the click listeners; rlDateView has no matching field in
     * the activity.
     */
    private View ivHeaderView;
    private View tvManView;
    private View tvFemaleView;
    private View preRightTextView;
    private View rlDateView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set, or the
     * required lookups fail.
     */
    public EditInformationActivity_ViewBinding(EditInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the quoted field when the id is
        // missing, so binding stops at the first absent id; the quoted string only feeds that
        // message.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        ivHeaderView = view;
        // Debouncing listeners share one gate, so a second tap that arrives before the gate
        // reopens is dropped instead of calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
        target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
        tvManView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
        target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
        tvFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // et_name is bound as a TextView, so any TextView subclass, such as an EditText, passes
        // the cast.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pre_right_text, "field 'preRightText' and method 'onViewClicked'");
        target.preRightText = Utils.castView(view, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        preRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The date row is looked up only for its click, so the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
        rlDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditInformationActivity target = this.target;
        // Clearing target first makes a repeated unbind() throw here before it touches views that
        // are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.ivHeader = null;
        target.tvMan = null;
        target.tvFemale = null;
        target.tvDate = null;
        target.etName = null;
        target.preRightText = null;

        // Each listener holds the activity, so removing it stops a view that outlives the activity
        // from keeping it reachable.
        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        tvManView.setOnClickListener(null);
        tvManView = null;
        tvFemaleView.setOnClickListener(null);
        tvFemaleView = null;
        preRightTextView.setOnClickListener(null);
        preRightTextView = null;
        rlDateView.setOnClickListener(null);
        rlDateView = null;
    }
}

/*
 * Connects the activity's bound fields and click handler to views in its layout. The constructor
 * looks up each required view by id, stores it on the target, and attaches debouncing listeners
 * that route tv_address, iv_clear, tv_cancel and rl_delete_search to onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listeners, and may run only once.
 */
package cn.bridevex.mentor.student.uis.activitys.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class InternshipSearchActivity_ViewBinding implements Unbinder {
    private InternshipSearchActivity target;

    private View tvAddressView;
    private View ivClearView;
    private View tvCancelView;
    private View rlDeleteSearchView;

    @UiThread
    public InternshipSearchActivity_ViewBinding(InternshipSearchActivity target) {
        // Uses the window's decor view as the root, so ids resolve against the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InternshipSearchActivity_ViewBinding(final InternshipSearchActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or has the wrong type; the message names the field.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        // tv_address is both a field and a click target, so it is looked up once, cast, and kept
        // in tvAddressView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        // Drops clicks that come right after another, on top of the activity's own beFastClick
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearchResults = Utils.findRequiredViewAsType(source, R.id.ll_search_results, "field 'llSearchResults'", LinearLayout.class);
        target.layoutHistoryandhotSearch = Utils.findRequiredViewAsType(source, R.id.layout_historyandhot_search, "field 'layoutHistoryandhotSearch'", LinearLayout.class);
        target.rlHistorySearch = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'rlHistorySearch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cancel and rl_delete_search only get click listeners; no field holds them.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_delete_search, "method 'onViewClicked'");
        rlDeleteSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InternshipSearchActivity target = this.target;
        // target is nulled first, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAll = null;
        target.tvAddress = null;
        target.etSearch = null;
        target.llSearchResults = null;
        target.layoutHistoryandhotSearch = null;
        target.rlHistorySearch = null;
        target.ivClear = null;

        // Listeners are removed so these views no longer hold a reference to the activity.
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        rlDeleteSearchView.setOnClickListener(null);
        rlDeleteSearchView = null;
    }
}

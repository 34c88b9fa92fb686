/*
 * Connects the search activity to its layout. Each required view is looked up by id and stored in
 * the activity's field, and the address, clear, cancel and delete-history views get debouncing
 * click listeners that all call onViewClicked, which switches on the view id. The views that hold
 * listeners are kept here so unbind can detach them. After unbind, the activity's view fields are
 * null.
 */
package cn.bridevex.mentor.student.uis.activitys.search;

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

/**
 * 招聘搜索
 */
public class RecruitmentSearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private RecruitmentSearchActivity target;

    private View tvAddressView;
    private View ivClearView;
    private View tvCancelView;
    private View rlDeleteSearchView;

    public RecruitmentSearchActivity_ViewBinding(RecruitmentSearchActivity target) {
        // Binds against the window's decor view, so ids are looked up anywhere in the activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public RecruitmentSearchActivity_ViewBinding(final RecruitmentSearchActivity target, View source) {
        this.target = target;

        // The required lookups fail at once when an id is missing from the layout; the quoted text
        // names the field or method in that error.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
        View viewOnclk;
        viewOnclk = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(viewOnclk, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = viewOnclk;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, on top of
        // the activity's own beFastClick check.
        viewOnclk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearchResults = Utils.findRequiredViewAsType(source, R.id.ll_search_results, "field 'llSearchResults'", LinearLayout.class);
        target.layoutHistoryandhotSearch = Utils.findRequiredViewAsType(source, R.id.layout_historyandhot_search, "field 'layoutHistoryandhotSearch'", LinearLayout.class);
        target.rlHistorySearch = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'rlHistorySearch'", RecyclerView.class);
        viewOnclk = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(viewOnclk, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = viewOnclk;
        viewOnclk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel and delete-history are bound for clicks only, and the activity has no field for
        // them.
        viewOnclk = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = viewOnclk;
        viewOnclk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewOnclk = Utils.findRequiredView(source, R.id.rl_delete_search, "method 'onViewClicked'");
        rlDeleteSearchView = viewOnclk;
        viewOnclk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecruitmentSearchActivity t = this.target;
        if (t == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled before the listeners are removed; each listener view was stored during
        // binding, so none of them is null here.
        this.target = null;

        t.rlAll = null;
        t.tvAddress = null;
        t.etSearch = null;
        t.llSearchResults = null;
        t.layoutHistoryandhotSearch = null;
        t.rlHistorySearch = null;
        t.ivClear = null;

        this.tvAddressView.setOnClickListener(null);
        this.tvAddressView = null;
        this.ivClearView.setOnClickListener(null);
        this.ivClearView = null;
        this.tvCancelView.setOnClickListener(null);
        this.tvCancelView = null;
        this.rlDeleteSearchView.setOnClickListener(null);
        this.rlDeleteSearchView = null;
    }
}

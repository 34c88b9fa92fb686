package cn.bridevex.mentor.student.uis.activitys.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

/**
 * Binds CompanyInfoActivity's views and click handlers through ButterKnife. unbind() reverses
 * both, so the activity and its views are no longer referenced from here.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
    private CompanyInfoActivity target;

    /**
     * Each field holds one clickable row so unbind() can detach its listener. All eight rows call
     * the same target.onViewClicked, which must tell them apart by view id.
     */
    private View view2131296684;
    private View view2131296690;
    private View view2131296672;
    private View view2131296665;
    private View view2131296682;
    private View view2131296668;
    private View view2131296676;
    private View view2131296677;

    /**
     * Binds against the window's decor view, so setContentView must already have run or the
     * required lookups fail.
     */
    public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type. The quoted string names the field in that error.
        target.preRightText = Utils.findRequiredViewAsType(source, R.id.pre_right_text, "field 'preRightText'", TextView.class);
        target.rvPotos = Utils.findRequiredViewAsType(source, R.id.rv_potos, "field 'rvPotos'", RecyclerView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvSchooling = Utils.findRequiredViewAsType(source, R.id.tv_schooling, "field 'tvSchooling'", TextView.class);
        target.tvPoto = Utils.findRequiredViewAsType(source, R.id.tv_poto, "field 'tvPoto'", TextView.class);
        target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvHasgraduates = Utils.findRequiredViewAsType(source, R.id.tv_hasgraduates, "field 'tvHasgraduates'", TextView.class);
        target.tvMonthlyurl = Utils.findRequiredViewAsType(source, R.id.tv_monthlyurl, "field 'tvMonthlyurl'", TextView.class);
        target.tvCompanyaddress = Utils.findRequiredViewAsType(source, R.id.tv_companyaddress, "field 'tvCompanyaddress'", TextView.class);

        // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the first one. A double tap therefore reaches onViewClicked once.
        view2131296684 = Utils.findRequiredView(source, R.id.rl_poto, "method 'onViewClicked'");
        view2131296684.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296690 = Utils.findRequiredView(source, R.id.rl_schooling, "method 'onViewClicked'");
        view2131296690.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296672 = Utils.findRequiredView(source, R.id.rl_job_address, "method 'onViewClicked'");
        view2131296672.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296665 = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
        view2131296665.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296682 = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
        view2131296682.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296668 = Utils.findRequiredView(source, R.id.rl_hasgraduates, "method 'onViewClicked'");
        view2131296668.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296676 = Utils.findRequiredView(source, R.id.rl_monthlysalary, "method 'onViewClicked'");
        view2131296676.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131296677 = Utils.findRequiredView(source, R.id.rl_monthlyurl, "method 'onViewClicked'");
        view2131296677.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and cleared first, so a second unbind() throws instead of silently
        // running again.
        CompanyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preRightText = null;
        target.rvPotos = null;
        target.ivLogo = null;
        target.tvSchooling = null;
        target.tvPoto = null;
        target.tvJobAddress = null;
        target.tvDetails = null;
        target.tvPosition = null;
        target.tvHasgraduates = null;
        target.tvMonthlyurl = null;
        target.tvCompanyaddress = null;

        // Each listener is removed before the reference is dropped, because the anonymous listener
        // captures target and would otherwise keep the activity reachable from the view.
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131296665.setOnClickListener(null);
        view2131296665 = null;
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
    }
}

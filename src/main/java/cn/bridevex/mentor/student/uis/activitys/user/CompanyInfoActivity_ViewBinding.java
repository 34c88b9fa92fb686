/*
 * Binds a CompanyInfoActivity's views by resource id: eleven display views are written into the
 * activity's fields, and eight clickable rows forward their clicks to the activity's single
 * onViewClicked method. Every lookup is required, so the constructor can only succeed once the
 * activity's layout holding all these ids is in place. The row views are kept in this object's
 * fields so that unbind can detach their listeners later. unbind undoes the field writes and
 * listeners, and it may run only once per binding.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private CompanyInfoActivity target;

    /**
     * Each row field is kept only so unbind can remove its click listener and drop the reference.
     */
    private View rlPotoView;
    private View rlSchoolingView;
    private View rlJobAddressView;
    private View rlDetailsView;
    private View rlPositionView;
    private View rlHasgraduatesView;
    private View rlMonthlysalaryView;
    private View rlMonthlyurlView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's whole window
     * hierarchy can be found.
     */
    public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error message.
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

        // These lookups use the plain View type because the rows are only click targets and are
        // never stored on the activity.
        rlPotoView = Utils.findRequiredView(source, R.id.rl_poto, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and all
        // eight rows share target.onViewClicked, which must tell them apart by view id.
        rlPotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlSchoolingView = Utils.findRequiredView(source, R.id.rl_schooling, "method 'onViewClicked'");
        rlSchoolingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlJobAddressView = Utils.findRequiredView(source, R.id.rl_job_address, "method 'onViewClicked'");
        rlJobAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlDetailsView = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
        rlDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlPositionView = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
        rlPositionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlHasgraduatesView = Utils.findRequiredView(source, R.id.rl_hasgraduates, "method 'onViewClicked'");
        rlHasgraduatesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlMonthlysalaryView = Utils.findRequiredView(source, R.id.rl_monthlysalary, "method 'onViewClicked'");
        rlMonthlysalaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlMonthlyurlView = Utils.findRequiredView(source, R.id.rl_monthlyurl, "method 'onViewClicked'");
        rlMonthlyurlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so this call can still null out
        // the activity's fields.
        CompanyInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views.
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

        // Removing the listener before dropping the row reference breaks the link from the view
        // back to the anonymous listener, which holds the activity.
        rlPotoView.setOnClickListener(null);
        rlPotoView = null;
        rlSchoolingView.setOnClickListener(null);
        rlSchoolingView = null;
        rlJobAddressView.setOnClickListener(null);
        rlJobAddressView = null;
        rlDetailsView.setOnClickListener(null);
        rlDetailsView = null;
        rlPositionView.setOnClickListener(null);
        rlPositionView = null;
        rlHasgraduatesView.setOnClickListener(null);
        rlHasgraduatesView = null;
        rlMonthlysalaryView.setOnClickListener(null);
        rlMonthlysalaryView = null;
        rlMonthlyurlView.setOnClickListener(null);
        rlMonthlyurlView = null;
    }
}

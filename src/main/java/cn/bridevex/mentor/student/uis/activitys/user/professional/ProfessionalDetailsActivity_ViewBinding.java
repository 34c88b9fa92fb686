/*
 * Connects ProfessionalDetailsActivity to its layout: looks up each view by id under a source
 * view, stores it in the activity's matching field, and sends clicks on six views to the
 * activity's onViewClicked through debouncing listeners. The lookups are ButterKnife's
 * required-view helpers, so construction needs the layout already in place and fails on a missing
 * or mistyped view. unbind reverses everything once, clearing the fields and detaching the
 * listeners.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class ProfessionalDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ProfessionalDetailsActivity target;

    /**
     * The six click sources are kept here so that unbind can detach their listeners.
     */
    private View tvCollectionView;
    private View tvInternshipView;
    private View llTutorView;
    private View rlCompanyInfoView;
    private View rlMapAddressView;
    private View ivShareView;

    public ProfessionalDetailsActivity_ViewBinding(ProfessionalDetailsActivity target) {
        // Looks views up from the window's decor view, which holds the whole content view of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public ProfessionalDetailsActivity_ViewBinding(final ProfessionalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
        target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rv_recommended, "field 'rvRecommended'", RecyclerView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
        target.tvJobAddrec = Utils.findRequiredViewAsType(source, R.id.tv_job_addrec, "field 'tvJobAddrec'", TextView.class);
        target.tvBrightspot = Utils.findRequiredViewAsType(source, R.id.tv_brightspot, "field 'tvBrightspot'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_city_address, "field 'tvCityAddress'", TextView.class);
        target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
        // tvCollection is both a field and a click source: the view is found once, cast into the
        // field, kept for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        tvCollectionView = view;
        // The debouncing listener drops a second click that arrives before its own re-enable runs,
        // so a quick double tap calls onViewClicked once; the activity's beFastClick check comes
        // after this.
        tvCollectionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_internship, "field 'tvInternship' and method 'onViewClicked'");
        target.tvInternship = Utils.castView(view, R.id.tv_internship, "field 'tvInternship'", TextView.class);
        tvInternshipView = view;
        tvInternshipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTeacherHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_header, "field 'ivTeacherHeader'", ImageView.class);
        target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // The remaining four views only forward clicks and have no field in the activity.
        llTutorView = Utils.findRequiredView(source, R.id.ll_tutor, "method 'onViewClicked'");
        llTutorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlCompanyInfoView = Utils.findRequiredView(source, R.id.rl_company_info, "method 'onViewClicked'");
        rlCompanyInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlMapAddressView = Utils.findRequiredView(source, R.id.rl_map_address, "method 'onViewClicked'");
        rlMapAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ivShareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfessionalDetailsActivity target = this.target;
        // A second call throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is cleared, so activity code that runs after unbind must not rely on
        // them.
        target.rvLable = null;
        target.rvRecommended = null;
        target.tvSalary = null;
        target.tvJobTitle = null;
        target.tvJobAddrec = null;
        target.tvBrightspot = null;
        target.tvDescription = null;
        target.ivCompanyLogo = null;
        target.tvCompanyName = null;
        target.tvIndustry = null;
        target.tvCityAddress = null;
        target.tvDetailed = null;
        target.tvCollection = null;
        target.tvInternship = null;
        target.ivTeacherHeader = null;
        target.tvPositionName = null;
        target.rlBottom = null;

        // Listeners are removed before their views are dropped so the views no longer call back
        // into the activity.
        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
        tvInternshipView.setOnClickListener(null);
        tvInternshipView = null;
        llTutorView.setOnClickListener(null);
        llTutorView = null;
        rlCompanyInfoView.setOnClickListener(null);
        rlCompanyInfoView = null;
        rlMapAddressView.setOnClickListener(null);
        rlMapAddressView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}

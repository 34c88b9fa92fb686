/*
 * Connects CompanyInfoDetailsActivity's view fields and its address click to the inflated layout
 * through ButterKnife helpers. The constructor looks up each view by id, casts it to the field's
 * type, and wires the address row to onViewClicked through a debouncing listener. unbind reverses
 * this by nulling the fields and removing the listener, and it may run only once.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class CompanyInfoDetailsActivity_ViewBinding implements Unbinder {
    private CompanyInfoDetailsActivity target;

    private View rvAddressView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public CompanyInfoDetailsActivity_ViewBinding(CompanyInfoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyInfoDetailsActivity_ViewBinding(final CompanyInfoDetailsActivity target, View source) {
        this.target = target;

        View view;
		// findRequiredViewAsType throws an exception naming the field when the id is missing from
		// the layout.
		target.brBanner = Utils.findRequiredViewAsType(source, R.id.ll_pviepager, "field 'brBanner'", LinearLayout.class);
		target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
		target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tvCompName'", TextView.class);
		target.tvCompanyPhase = Utils.findRequiredViewAsType(source, R.id.tv_company_phase, "field 'tvCompanyPhase'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		target.tvCompanyUrl = Utils.findRequiredViewAsType(source, R.id.tv_company_url, "field 'tvCompanyUrl'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rv_address, "method 'onViewClicked'");
		// Kept so unbind can detach the listener from the same view.
		rvAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
    }

    @Override
    public void unbind() {
        CompanyInfoDetailsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
         this.target = null;

		target.brBanner = null;
		target.ivCompanyLogo = null;
		target.tvCompName = null;
		target.tvCompanyPhase = null;
		target.tvAddress = null;
		target.tvContent = null;
		target.tvCompanyUrl = null;

		rvAddressView.setOnClickListener(null);
		rvAddressView = null;
    }
}

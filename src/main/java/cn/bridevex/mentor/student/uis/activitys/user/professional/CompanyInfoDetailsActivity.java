/*
 * Shows one company's profile: logo, name, industry/scale/phase line, address, description, URL
 * and an image carousel. getData reads the company id from the "value_1" extra and the cached
 * configuration, then requests the company. The response fills the views and resolves three ids to
 * names through the configuration lists. When images exist, it turns them into mItems and builds
 * the pager. getContent later hands each item's title, which holds an image URL, to ImgFragment.
 * The stored response is reused by onViewClicked to open MapAddressActivity with the company's
 * name, address and coordinates.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.CompanyInfoEntity;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.TabPagerEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.ScreenUtils;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseTabActivity;
import com.leo.afbaselibrary.uis.adapters.TabPagerAdapter;
import com.leo.afbaselibrary.utils.GlideUtils;

/**
 * <pre>
 *     desc   : 公司详情页
 * </pre>
 */
public class CompanyInfoDetailsActivity extends BaseTabActivity<TabPagerEntity> {

    LinearLayout brBanner;
    ImageView ivCompanyLogo;
    TextView tvCompName;
    TextView tvCompanyPhase;
    TextView tvAddress;
    TextView tvContent;
    TextView tvCompanyUrl;

    /**
     * Cached configuration lists used to turn the company's industry, scale and phase ids into
     * names; when null, the phase line is left unset.
     */
    private ConfigurationEntity info;
    /**
     * hangye, guimo and fazhanjieduan hold the names found for those three ids and are written
     * only by the lookups in onNext.
     */
    private String hangye;
    private String guimo;
    private String fazhanjieduan;

    private String id;
    /**
     * Last company response; null until the request succeeds, which onViewClicked checks before
     * opening the map.
     */
    private CompanyInfoEntity companyInfoEntitys;

    @Override
    protected void getData() {
        id = getIntent().getStringExtra("value_1");
        info = DataSharedPreferences.getConfiguBean();
        NetService.getInstance()
                .companyinfo(id)
                .compose(this.bindLifeCycle())
                .subscribe(new CustomApiCallback<CompanyInfoEntity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CompanyInfoEntity companyInfoEntity) {
                        companyInfoEntitys = companyInfoEntity;
                        GlideUtils.loadRoundImage(CompanyInfoDetailsActivity.this,companyInfoEntity.getLogo(),true,ivCompanyLogo,5);
                        tvCompName.setText(companyInfoEntity.getName());
                        if (info != null) {
                            // Each lookup takes the first configuration entry whose object id
                            // equals the company's id and stops; if none matches, the field keeps
                            // its earlier value.
                            for (ConfigurationEntity.IndustryBean industry : info.getIndustry()) {
                                if (companyInfoEntity.getIndustry_id().equals(industry.getObject_id())) {
                                    hangye = industry.getName();
                                    break;
                                }
                            }
                            for (ConfigurationEntity.ScaleBean scale : info.getScale()) {
                                if (companyInfoEntity.getScale_id().equals(scale.getObject_id())) {
                                    guimo = scale.getName();
                                    break;
                                }
                            }
                            for (ConfigurationEntity.PhaseBean phase : info.getPhase()) {
                                if (companyInfoEntity.getPhase_id().equals(phase.getObject_id())) {
                                    fazhanjieduan = phase.getName();
                                    break;
                                }
                            }
                            // The three names are joined by 丨, e.g. "A丨B丨C".
                            tvCompanyPhase.setText(String.format("%s丨%s丨%s", hangye, guimo, fazhanjieduan));
                        }
                        // Each image URL becomes a TabPagerEntity whose title carries the URL. The
                        // pager and tab views are built only here, after mItems is filled, and the
                        // tab strip is hidden so only the carousel shows.
                        if (companyInfoEntity.getImages() != null && companyInfoEntity.getImages().size() != 0) {
                            for (String url : companyInfoEntity.getImages()) {
                                mItems.add(new TabPagerEntity(url, 0));
                            }
                            initPager();
                            initTabView();
                            mTabLayout.setVisibility(View.GONE);
                        }
                        if (companyInfoEntity.getAddress() != null) {
                            // Province, city, county and detail are joined by hyphens;
                            // onViewClicked builds the same string for the map screen.
                            tvAddress.setText(String.format("%s-%s-%s-%s",
                                    companyInfoEntity.getAddress().getProvince_name(),
                                    companyInfoEntity.getAddress().getCity_name(),
                                    companyInfoEntity.getAddress().getCounty_name(),
                                    companyInfoEntity.getAddress().getDetail()));
                        }
                        tvContent.setText(companyInfoEntity.getDescription());
                        tvCompanyUrl.setText(companyInfoEntity.getUrl());
                    }
                });
    }

    @Override
    protected void initPager() {
        // Does nothing while mItems is empty, for example before the company request has returned.
        if (mItems != null && mItems.size() != 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = mPager.getLayoutParams();
            // The pager is 85.3% of the screen width at a 16:9 ratio: on a 1080px-wide screen the
            // width is (int) 921.24 = 921 and the height is 921*9/16 = 518 in integer math.
            params.width = (int) (dm.widthPixels * 0.853);
            params.height = params.width * 9 / 16;
            mPager.setLayoutParams(params);
            mPager.setPageMargin((int) ScreenUtils.dp2px(this, 15));
            mAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), mItems, this);
            mPager.setAdapter(mAdapter);
            // An offscreen limit equal to the item count keeps every image page alive once loaded
            // instead of recreating it on swipe.
            mPager.setOffscreenPageLimit(mItems.size());
            mTabLayout.setViewPager(mPager);
            mTabLayout.setOnPageChangeListener(this);
            // Touches on the surrounding banner layout are forwarded to the pager, so swipes
            // beside the narrower pager still move the carousel.
            brBanner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return mPager.dispatchTouchEvent(event);
                }
            });
        }
    }

    @Override
    public Fragment getContent(int pos) {
        // The entity's title is the image URL set in onNext.
        return ImgFragment.newInstance(mItems.get(pos).getTitle());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_info2;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    public void onViewClicked(View view) {
        // Taps in quick succession are ignored, as judged by beFastClick.
        if (beFastClick())return;
        switch (view.getId()) {
            case R.id.rv_address:
                if (null == companyInfoEntitys || null == companyInfoEntitys.getAddress()) {
                    showToast("未获取到地址信息");
                    return;
                }
                // Extras value_1 to value_4 match what MapAddressActivity reads: title, address
                // text, latitude and longitude.
                Bundle bundle = new Bundle();
                bundle.putString("value_1", companyInfoEntitys.getName());
                String address = String.format("%s-%s-%s-%s",
                        companyInfoEntitys.getAddress().getProvince_name(),
                        companyInfoEntitys.getAddress().getCity_name(),
                        companyInfoEntitys.getAddress().getCounty_name(),
                        companyInfoEntitys.getAddress().getDetail());
                bundle.putString("value_2", address);
                bundle.putDouble("value_3", companyInfoEntitys.getAddress().getLatitude());
                bundle.putDouble("value_4", companyInfoEntitys.getAddress().getLongitude());
                startActivity(MapAddressActivity.class, bundle);
                break;
        }
    }
}

/*
 * Shows one job posting: the job id arrives as the intent's "value_1" extra, onRefresh fetches its
 * detail, and the reply fills the header, a wrapping tag list, the publisher, the company block
 * and a list of recommended postings. Both lists are drawn by adapters that hold the very list
 * objects industry and list, so a refresh refills those lists in place and then notifies. The last
 * detail received is kept in recruitDetailEntitys, which the tutor, company and map clicks read;
 * collect, apply and share use only jobsId. Views are assigned and cleared by
 * ProfessionalDetailsActivity_ViewBinding, and clicks reach onViewClicked through it.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.RecruitDetailEntity;
import cn.bridevex.mentor.student.entitys.ShareLinkEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.user.PreviewPersonalHomePageActivity;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.sharesdk.framework.Platform;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.GlideUtils;
import com.product.library.social.ShareDialog;
import com.product.library.social.ShareEntity;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalDetailsActivity extends BaseStateRefreshingActivity {

    /**
     * These view fields are package-visible because ProfessionalDetailsActivity_ViewBinding
     * assigns them from the layout and sets them back to null in its unbind.
     */
    RecyclerView rvLable;
    RecyclerView rvRecommended;
    TextView tvSalary;
    TextView tvJobTitle;
    TextView tvJobAddrec;
    TextView tvBrightspot;
    TextView tvDescription;
    ImageView ivCompanyLogo;
    TextView tvCompanyName;
    TextView tvIndustry;
    TextView tvCityAddress;
    TextView tvDetailed;
    TextView tvCollection;
    TextView tvInternship;
    ImageView ivTeacherHeader;
    TextView tvPositionName;
    RelativeLayout rlBottom;

    /**
     * Tag adapter; it draws the industry list, so that list must be changed in place rather than
     * replaced for notifyDataSetChanged to show new tags.
     */
    private MultiItemTypeAdapter<String> childadapter;
    /**
     * Loaded once in init and applied both to the header salary and, at bind time, to every
     * recommended item's salary, so it must exist before the recommendation list is first drawn.
     */
    private Typeface typeface;
    private List<String> industry = new ArrayList<>();
    /**
     * Id of the posting shown; every request made here (detail, collect, apply, share) is sent
     * with it.
     */
    private String jobsId;

    protected MultiItemTypeAdapter<RecruitDetailEntity.RecommendBean> adapter;
    /**
     * Backing list of the recommendation adapter, refilled in place by onRefresh.
     */
    private List<RecruitDetailEntity.RecommendBean> list = new ArrayList<>();
    /**
     * Stays null until a non-null detail arrives; the click handlers test it before reading
     * publisher or company data.
     */
    private RecruitDetailEntity recruitDetailEntitys;

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before super.init so that the id is already set for anything the base init goes on
        // to start.
        jobsId = getIntent().getStringExtra("value_1");
        super.init(savedInstanceState);
        typeface = Typeface.createFromAsset(getAssets(), "fouts/fouta.ttf");
        tvSalary.setTypeface(typeface);

        // Tags flow left to right and wrap onto new rows, each row starting at the left edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvLable.setLayoutManager(flexboxLayoutManager);
        childadapter = getadapter();
        rvLable.setAdapter(childadapter);
        rvLable.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecommended.setLayoutManager(linearLayoutManager);
        adapter = getAdapter();
        rvRecommended.setAdapter(adapter);
        rvRecommended.setNestedScrollingEnabled(false);
        // A tapped recommendation opens another instance of this same screen, keyed by that item's
        // object_id, so postings stack up as the user follows recommendations.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                RecruitDetailEntity.RecommendBean entity = (RecruitDetailEntity.RecommendBean) o;
                Bundle bundle = new Bundle();
                bundle.putString("value_1", entity.getObject_id());
                startActivity(ProfessionalDetailsActivity.class, bundle);

            }
        });

    }

    @Override
    public void onRefresh() {
        // Fetches the detail for jobsId and spreads it over the screen; each block of the reply
        // (position, publisher, company, recommendations) is applied only when present, and an
        // absent block leaves whatever an earlier refresh put there.
        NetService.getInstance()
                .recruitdetail(jobsId)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<RecruitDetailEntity>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        // The three outcomes report distinct codes to loadingComplete: 3 on a
                        // failed request, 1 on a null reply, 0 once data arrives.
                        loadingComplete(3);
                        showToast(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(RecruitDetailEntity entity) {
                        if (entity != null) {
                            recruitDetailEntitys = entity;
                            // The bottom bar with the collect and apply buttons is made visible
                            // only once a detail has arrived.
                            rlBottom.setVisibility(View.VISIBLE);
                            loadingComplete(0);
                            if (entity.getPosition() != null) {
                                RecruitDetailEntity.PositionBean positionBean = entity.getPosition();
                                tvJobTitle.setText(positionBean.getTitle());
                                // Region, fresh-graduate mark and degree joined by "丨"; for
                                // example region "Shanghai", fresh true and an empty degree give
                                // "Shanghai丨应届毕业生".
                                String position = String.format("%s%s%s",
                                        TextUtils.isEmpty(positionBean.getRegion()) ? "" : positionBean.getRegion() + "丨",
                                        positionBean.isFresh() ? "应届毕业生" : "",
                                        TextUtils.isEmpty(positionBean.getDegree()) ? "" : "丨" + positionBean.getDegree());
                                tvJobAddrec.setText(position);
                                tvBrightspot.setText(positionBean.getBrightspot());
                                tvSalary.setText(positionBean.getSalary());
                                // A null or empty tag list keeps the previous tags; otherwise they
                                // are replaced and blank tags dropped, so ["Java", "", "Remote"]
                                // shows two chips.
                                if (positionBean.getTags() != null) {
                                    if (positionBean.getTags().size() != 0) {
                                        industry.clear();
                                        for (String tags : positionBean.getTags()) {
                                            if (!TextUtils.isEmpty(tags)) industry.add(tags);
                                        }
                                        childadapter.notifyDataSetChanged();
                                    }
                                }

                                tvDescription.setText(positionBean.getDescription());
                            }

                            if (entity.getRelease() != null) {
                                // The publisher line reads "name·position_name".
                                GlideUtils.loadAvatarImage(ProfessionalDetailsActivity.this, entity.getRelease().getPhoto(), ivTeacherHeader);
                                tvPositionName.setText(String.format("%s·%s", entity.getRelease().getName(), entity.getRelease().getPosition_name()));
                            }
                            if (entity.getCompany() != null) {
                                RecruitDetailEntity.CompanyBean companyBean = entity.getCompany();
                                GlideUtils.loadRoundImage(ProfessionalDetailsActivity.this, companyBean.getLogo(), true, ivCompanyLogo, 5);
                                tvCompanyName.setText(companyBean.getName());
                                // Industry, scale and phase joined by "丨", with the industry and
                                // phase pieces omitted when empty; "IT", "50-99人" and "A轮" give
                                // "IT丨50-99人丨A轮".
                                String content = String.format("%s%s%s",
                                        TextUtils.isEmpty(companyBean.getIndustry()) ? "" : companyBean.getIndustry() + "丨",
                                        companyBean.getScale(),
                                        TextUtils.isEmpty(companyBean.getPhase()) ? "" : "丨" + companyBean.getPhase());
                                tvIndustry.setText(content);
                                if (companyBean.getAddress() != null) {
                                    tvCityAddress.setText(companyBean.getAddress().getAddress());
                                    tvDetailed.setText(companyBean.getAddress().getDetail());
                                }

                            }
                            // As with tags, an empty recommendation list keeps the items already
                            // shown.
                            if (entity.getRecommend() != null) {
                                if (entity.getRecommend().size() != 0) {
                                    list.clear();
                                    list.addAll(entity.getRecommend());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Collect and apply states come from the server on every refresh and
                            // override any local change made by collection() or invitation(); a
                            // detail without a position leaves them as they are.
                            if (entity.getPosition() != null) {
                                tvCollection.setSelected(entity.getPosition().isHas_collection());
                                tvInternship.setText(entity.getPosition().isHas_apply() ? "已申请" : "申请实习");
                                tvInternship.setEnabled(!entity.getPosition().isHas_apply());
                            }
                        } else {
                            // A null reply leaves recruitDetailEntitys and every view unchanged.
                            loadingComplete(1);
                        }
                    }
                });
    }


    /**
     * Binds each tag string to the single text view of item_lable.
     */
    protected MultiItemTypeAdapter<String> getadapter() {
        return new BaseAdapter<String>(this, R.layout.item_lable, industry) {
            @Override
            protected void convert(CommonHolder holder, String entity, int position) {
                holder.setText(R.id.tv_recommend_teaching_tabl, entity);
            }
        };

    }

    /**
     * Binds one recommended posting per item_recommended_internship row; rows read the typeface
     * field, so init must have loaded it first.
     */
    protected MultiItemTypeAdapter<RecruitDetailEntity.RecommendBean> getAdapter() {
        return new BaseAdapter<RecruitDetailEntity.RecommendBean>(this, R.layout.item_recommended_internship, list) {
            @Override
            protected void convert(CommonHolder holder, RecruitDetailEntity.RecommendBean entity, int position) {
                TextView textView = holder.getView(R.id.tv_salary);
                textView.setTypeface(typeface);
                textView.setText(entity.getSalary());
                holder.setText(R.id.tv_name, entity.getTitle());
                // Follows the same rules as the header line.
                String content = String.format("%s%s%s",
                        TextUtils.isEmpty(entity.getRegion()) ? "" : entity.getRegion() + "丨",
                        entity.isFresh() ? "应届毕业生" : "",
                        TextUtils.isEmpty(entity.getDegree()) ? "" : "丨" + entity.getDegree());
                holder.setText(R.id.tv_schooling, content);
                holder.setText(R.id.tv_time, entity.getTime());
                holder.setAvatarImage(R.id.iv_header, entity.getRelease().getPhoto());
                // The company name carries a trailing "·", and the next view holds
                // "name·position_name", so the row reads as one line across the two views.
                holder.setText(R.id.tv_rename, entity.getRelease().getCompany() + "·");
                holder.setText(R.id.tv_comjob, String.format("%s·%s", entity.getRelease().getName(), entity.getRelease().getPosition_name()));
            }
        };
    }

    /**
     * Single click handler for the six views wired in ProfessionalDetailsActivity_ViewBinding;
     * when beFastClick reports true the click is dropped before any branch runs.
     */
    public void onViewClicked(View view) {
        if (beFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_tutor:
                // The tutor, company and map branches read recruitDetailEntitys. Each one stops
                // with a toast until a detail with its block (publisher, company, company
                // address) has loaded.
                if (recruitDetailEntitys == null || recruitDetailEntitys.getRelease() == null) {
                    showToast("未获取到地址信息");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("value_1", recruitDetailEntitys.getRelease().getObject_id());
                startActivity(PreviewPersonalHomePageActivity.class, bundle);
                break;
            case R.id.rl_company_info:
                if (recruitDetailEntitys == null || recruitDetailEntitys.getCompany() == null) {
                    showToast("未获取到地址信息");
                    return;
                }
                Bundle bundles = new Bundle();
                bundles.putString("value_1", recruitDetailEntitys.getCompany().getObject_id());
                startActivity(CompanyInfoDetailsActivity.class, bundles);
                break;
            // Collect and apply need only jobsId, so unlike the branches around them they run even
            // before a detail has loaded.
            case R.id.tv_collection:
                collection();
                break;
            case R.id.tv_internship:
                invitation();
                break;
            case R.id.rl_map_address:
                if (recruitDetailEntitys == null || recruitDetailEntitys.getCompany() == null
                        || recruitDetailEntitys.getCompany().getAddress() == null) {
                    showToast("未获取到地址信息");
                    return;
                }
                Bundle bundle1 = new Bundle();
                // The map screen gets the company name, the city address followed directly by the
                // detail address, and the coordinates as "value_1" to "value_4"; the texts are
                // read back from the views that onRefresh filled.
                bundle1.putString("value_1", CommonUtil.getEditText(tvCompanyName));
                bundle1.putString("value_2", CommonUtil.getEditText(tvCityAddress) + CommonUtil.getEditText(tvDetailed));
                bundle1.putDouble("value_3", recruitDetailEntitys.getCompany().getAddress().getLatitude());
                bundle1.putDouble("value_4", recruitDetailEntitys.getCompany().getAddress().getLongitude());
                startActivity(MapAddressActivity.class, bundle1);
                break;
            case R.id.iv_share:
                studentshare();
                break;
        }
    }

    /**
     * Flips the collect mark before the request is sent. A failed request shows its message and
     * flips the mark back; the next refresh resets it from has_collection.
     */
    public void collection() {
        // Flipping a second time in onResultError restores the mark, since nothing else changes it
        // while the request is pending.
        tvCollection.setSelected(!tvCollection.isSelected());
        NetService.getInstance()
                .usercollection(jobsId)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        showToast(ae.getDisplayMessage());
                        tvCollection.setSelected(!tvCollection.isSelected());
                    }

                    @Override
                    public void onNext(String entity) {
                    }
                });
    }

    /**
     * Sends the internship application for jobsId; nothing changes on screen until the reply, then
     * the server's message is shown and the button becomes a disabled "已申请".
     */
    private void invitation() {
        NetService.getInstance()
                .recruitinvitationinternship(jobsId)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        showToast(ae.getDisplayMessage());
                        // On failure the button is left enabled so the user can try again.
                        tvInternship.setEnabled(true);

                    }

                    @Override
                    public void onNext(String entity) {
                        showToast(entity);
                        tvInternship.setText("已申请");
                        tvInternship.setEnabled(false);
                    }
                });
    }

    /**
     * Asks the server for a share link for jobsId and opens the share dialog with it; the progress
     * dialog shown first is hidden on both success and failure.
     */
    private void studentshare() {
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance()
                .othershare(jobsId, 2)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<ShareLinkEntity>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        hideProgress();
                        showToast(ae.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ShareLinkEntity bean) {
                        hideProgress();
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(bean.getTitle());
                        sp.setText(bean.getDescription());
                        sp.setImageUrl(bean.getImage());
                        sp.setUrl(bean.getLink());
                        // Shared as a web page; the same params object serves WeChat and WeChat
                        // Moments, while the other providers return null.
                        sp.setShareType(Platform.SHARE_WEBPAGE);

                        new ShareDialog(ProfessionalDetailsActivity.this, new ShareDialog.ShareParamsProvider() {
                            @Override
                            public Platform.ShareParams getParamsWeChat() {
                                return sp;
                            }

                            @Override
                            public Platform.ShareParams getParamsWeChatMoments() {
                                return sp;
                            }

                            @Override
                            public Platform.ShareParams getParamsWeChatImages() {
                                return null;
                            }

                            @Override
                            public Platform.ShareParams getParamsQQ() {
                                return null;
                            }

                            @Override
                            public Platform.ShareParams getParamsSina() {
                                return null;
                            }

                            @Override
                            public String getParamsMore() {
                                return null;
                            }

                            @Override
                            public ShareEntity getShareEntity() {
                                return null;
                            }
                        }).show();
                    }
                });
    }

    /**
     * Layout whose ids ProfessionalDetailsActivity_ViewBinding looks up.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_professional_details;
    }

    @Override
    protected String getTitleText() {
        return "职位详情";
    }


}

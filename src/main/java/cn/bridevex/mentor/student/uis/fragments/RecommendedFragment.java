package cn.bridevex.mentor.student.uis.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.RecruitListEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.user.professional.ProfessionalDetailsActivity;
import cn.bridevex.mentor.student.utils.LeakCanaryUtils;

import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.uis.fragments.BaseStateRefreshLoadingDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：职位列表
 */

public class RecommendedFragment extends BaseStateRefreshLoadingDialogFragment<RecruitListEntity> {

    private Typeface typeface;
    private int type;
    private String postionId = "";
    private int addressId;
    private String salary = "";
    private String degreeId = "";
    private String industryId = "";
    private String scaleId = "";
    private String phaseId = "";
    private int fresh;
    Map<String, Object> map = new HashMap<>();

    public static RecommendedFragment newInstance(int type, String postionId, int addressId) {
        Bundle bundle = new Bundle();
        bundle.putInt("value_1", type);
        bundle.putString("value_2", postionId);
        bundle.putInt("value_3", addressId);
        RecommendedFragment fragment = new RecommendedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        type = getArguments().getInt("value_1");
        postionId = getArguments().getString("value_2");
        addressId = getArguments().getInt("value_3");
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fouts/fouta.ttf");
    }

    @Override
    protected MultiItemTypeAdapter<RecruitListEntity> getAdapter() {
        return new BaseAdapter<RecruitListEntity>(getContext(), R.layout.item_recruitment, mItems) {
            @Override
            protected void convert(CommonHolder holder, RecruitListEntity recruitListEntity, int position) {

                TextView salary1 = holder.getView(R.id.tv_salary);
                salary1.setTypeface(typeface);
                salary1.setText(recruitListEntity.getSalary());
                holder.setText(R.id.tv_department, String.format("所属部门：%s", recruitListEntity.getDepartment()));
                holder.setText(R.id.tv_title, recruitListEntity.getTitle());
                holder.setText(R.id.tv_schooling,
                        String.format("%s%s%s",
                                TextUtils.isEmpty(recruitListEntity.getRegion()) ? "" : recruitListEntity.getRegion(),
                                recruitListEntity.isFresh() ? "丨应届毕业生" : "",
                                TextUtils.isEmpty(recruitListEntity.getDegree()) ? "" : "丨" + recruitListEntity.getDegree()));
                holder.setText(R.id.tv_time, recruitListEntity.getTime());
                holder.setAvatarImage(R.id.iv_header, recruitListEntity.getCreator().getPhoto());
                holder.setText(R.id.tv_rename, recruitListEntity.getCreator().getFullname() + "·");
                holder.setText(R.id.tv_comjob, String.format("%s·%s", recruitListEntity.getCreator().getCompany_name(), recruitListEntity.getCreator().getPosition_name()));
            }
        };
    }

    @Override
    protected String getEmptyTip() {
        switch (type) {
            case 0:
                return getString(R.string.notrecommendedtips);
            case 1:
                return getString(R.string.notrecommendednnewtips);
            case 2:
                return getString(R.string.notrecommendedtips);
        }
        return getString(R.string.notrecommendedtips);
    }

    /**
     * 职位变动
     */
    public void cpositionsh(String postionId) {
        this.postionId = postionId;
        autoRefresh();
    }

    /**
     * 地址变动
     */
    public void caddresh(int addressId) {
        this.addressId = addressId;
        autoRefresh();
    }

    /**
     * 其他变动
     */
    public void setothersh(String salary, String degreeId, String industryId, String scaleId, String phaseId, int fresh) {
        this.salary = salary;
        this.degreeId = degreeId;
        this.industryId = industryId;
        this.scaleId = scaleId;
        this.phaseId = phaseId;
        this.fresh = fresh;
        autoRefresh();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, RecruitListEntity recruitListEntity, int position) {
        super.onItemClick(view, holder, recruitListEntity, position);
        Bundle bundle = new Bundle();
        bundle.putString("value_1", recruitListEntity.getObject_id());
        startActivity(ProfessionalDetailsActivity.class, bundle);
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    protected void loadData(final int page) {

        map.put("method", type);//类型
        map.put("region", addressId);//城市id
        map.put("salary", salary);//薪资
        map.put("degree", degreeId);//学历
        map.put("industry", industryId);//所属行业
        map.put("scale", scaleId);//公司规模
        map.put("phase", phaseId);//融资阶段
        map.put("fresh", fresh);//应届
        map.put("page", page);
        map.put("intention", postionId);//意向职位id
        NetService.getInstance()
                .recruitlist(map)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<PageListEntity<RecruitListEntity>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        loadingComplete(false, 10000);
                    }

                    @Override
                    public void onNext(PageListEntity<RecruitListEntity> o) {
                        if (o == null) {
                            throw new ResultException(9001, "返回参数异常");
                        }
                        if (1 == page) {
                            mItems.clear();
                        }
                        mItems.addAll(o.getContent());
                        loadingComplete(true, o.getTotalPages());
                    }
                });


    }

    @Override
    protected void dealLeackCanary() {
        LeakCanaryUtils.watchLeakCanary(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommended;
    }


}

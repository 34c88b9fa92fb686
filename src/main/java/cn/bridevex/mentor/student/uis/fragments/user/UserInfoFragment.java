/*
 * Shows a mentor's work history and education as two vertical lists, and each work row also holds
 * a horizontal list of tags. init gives each RecyclerView its own layout manager, an adapter
 * backed by listwork or listeducation, and a click listener. Each listener opens
 * ThroughDetailsActivity with the tapped bean and a section title. setdata refills the two lists
 * in place after init, and in both lists the last row hides its divider.
 */
package cn.bridevex.mentor.student.uis.fragments.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.MentorDetailEntity;
import cn.bridevex.mentor.student.uis.activitys.user.ThroughDetailsActivity;
import cn.bridevex.mentor.student.utils.LeakCanaryUtils;

import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.uis.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 导师个人主页 信息
 */

public class UserInfoFragment extends BaseFragment {


    /**
     * Both RecyclerViews are set by UserInfoFragment_ViewBinding before init uses them.
     */
    RecyclerView rlWork;
    RecyclerView rlEducation;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    private MultiItemTypeAdapter<MentorDetailEntity.JobsBean> adapterwork;
    private MultiItemTypeAdapter<MentorDetailEntity.EducationBean> adaptereducation;
    /**
     * Shared with adapterwork and adaptereducation respectively; only cleared and refilled, never
     * reassigned.
     */
    private List<MentorDetailEntity.JobsBean> listwork = new ArrayList<>();
    private List<MentorDetailEntity.EducationBean> listeducation = new ArrayList<>();

    /**
     * Call only after init, because it notifies adapterwork and adaptereducation. Jobs and
     * education are checked separately: a null or empty section keeps its current rows while the
     * other is still refreshed.
     */
    public void setdata(MentorDetailEntity mentorDetail) {

        if (mentorDetail.getJobs() != null && mentorDetail.getJobs().size() != 0) {
            listwork.clear();
            listwork.addAll(mentorDetail.getJobs());
            adapterwork.notifyDataSetChanged();
        }

        if (mentorDetail.getEducation() != null && mentorDetail.getEducation().size() != 0) {
            listeducation.clear();
            listeducation.addAll(mentorDetail.getEducation());
            adaptereducation.notifyDataSetChanged();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlWork.setLayoutManager(layoutManager);

        adapterwork = getAdapterwork();
        rlWork.setAdapter(adapterwork);
        rlWork.setNestedScrollingEnabled(false);
        adapterwork.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {

                // item is the JobsBean at the tapped row, because adapterwork is built over
                // listwork.
                MentorDetailEntity.JobsBean bean = (MentorDetailEntity.JobsBean) item;

                Bundle bundle=new Bundle();
                // "value_1" carries the bean itself and "value_2" the section title "工作经历".
                // putSerializable requires the bean type to be Serializable.
                bundle.putSerializable("value_1",bean);
                bundle.putSerializable("value_2","工作经历");
                startActivity(ThroughDetailsActivity.class,bundle);
            }
        });

        // A second layout manager is needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rlEducation.setLayoutManager(layoutManager1);

        adaptereducation = getAdaptereducation();
        rlEducation.setAdapter(adaptereducation);
        rlEducation.setNestedScrollingEnabled(false);
        adaptereducation.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                MentorDetailEntity.EducationBean bean = (MentorDetailEntity.EducationBean)item;
                Bundle bundle=new Bundle();
                bundle.putSerializable("value_1",bean);
                // Same keys as the work click, with the title "教育经历".
                bundle.putSerializable("value_2","教育经历");
                startActivity(ThroughDetailsActivity.class,bundle);
            }
        });
    }

    protected MultiItemTypeAdapter<MentorDetailEntity.JobsBean> getAdapterwork() {
        return new BaseAdapter<MentorDetailEntity.JobsBean>(getContext(), R.layout.work_item, listwork) {
            @Override
            protected void convert(CommonHolder holder, MentorDetailEntity.JobsBean bean, int position) {
                if(listwork.size()-1==position){
                    holder.setVisible(R.id.line,false);
                }else {
                    holder.setVisible(R.id.line,true);
                }
                holder.setText(R.id.tv_name, bean.getPosition_name());
                // Example: company "X" and industry "Y" give "X · Y".
                holder.setText(R.id.tv_professional, bean.getCompany_name() + " · " + bean.getIndustry_name());
                holder.setText(R.id.tv_start_end, bean.getTime_start() + " - " + bean.getTime_end());

                // horizontal tag list inside each work item
                RecyclerView view = holder.getView(R.id.rl_work_lable);
                // A fresh layout manager and tag adapter are built on every bind. A recycled row
                // therefore shows only the tags of the bean bound now, and with null or empty tags
                // it shows none.
                LinearLayoutManager layoutManager = new LinearLayoutManager(UserInfoFragment.this.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                view.setLayoutManager(layoutManager);
                lableAdapter = getChildAdapter();
                if (bean.getTags() != null && bean.getTags().size() != 0)
                    lableAdapter.setmItems(bean.getTags());
                view.setAdapter(lableAdapter);

            }
        };
    }

    /**
     * Holds the tag adapter made by the most recent work-row bind; each inner list keeps its own
     * adapter through setAdapter.
     */
    private MultiItemTypeAdapter<String> lableAdapter;

    private MultiItemTypeAdapter<String> getChildAdapter() {
        // Each tag adapter starts on its own empty list, so no two rows share storage.
        return new BaseAdapter<String>(getContext(), R.layout.item_lable_work, new ArrayList<String>()) {
            @Override
            protected void convert(CommonHolder holder, String bean, int position) {
                // Each tag string fills one item_lable_work view.
                holder.setText(R.id.tv_recommend_teaching_tabl, bean);
            }
        };
    }


    protected MultiItemTypeAdapter<MentorDetailEntity.EducationBean> getAdaptereducation() {
        return new BaseAdapter<MentorDetailEntity.EducationBean>(getContext(), R.layout.education_item, listeducation) {
            @Override
            protected void convert(CommonHolder holder, MentorDetailEntity.EducationBean bean, int position) {

                // Same last-row rule as the work list, counted against listeducation.
                if(listeducation.size()-1==position){
                    holder.setVisible(R.id.line,false);
                }else {
                    holder.setVisible(R.id.line,true);
                }

                holder.setText(R.id.tv_name, bean.getSchool_name());
                // Example: professional "X" and degree "Y" give "X · Y", and the dates read "start
                // - end".
                holder.setText(R.id.tv_professional, bean.getProfessional() + " · " + bean.getDegree());
                holder.setText(R.id.tv_start_end, bean.getTime_start() + " - " + bean.getTime_end());
            }
        };
    }

    @Override
    protected void dealLeakCanary() {
        LeakCanaryUtils.watchLeakCanary(this);
    }

    @Override
    public int getContentViewId() {
        // The binding looks up rl_work and rl_education in the view inflated from this layout.
        return R.layout.fragment_user_info;
    }

}

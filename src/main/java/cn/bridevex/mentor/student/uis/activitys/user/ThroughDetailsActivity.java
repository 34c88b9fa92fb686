/*
 * Shows one entry of a mentor's background, either an education record or a job record, passed as
 * a serializable extra under "value_1". initViews picks the record kind with instanceof and fills
 * four text views that ButterKnife has already bound; the layout and header title come from the
 * two overrides below.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.MentorDetailEntity;

import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

import java.io.Serializable;

/**
 * 经历详情
 */
public class ThroughDetailsActivity extends BaseHeaderActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private Serializable data;
    private String name;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The extra's runtime type alone decides which branch fills the views.
        data = getIntent().getSerializableExtra("value_1");
        name = getIntent().getStringExtra("value_2");
        // An education entry fills the views as school, "major · degree", "start - end" and
        // description; for example a start of 2015 and an end of 2019 show as "2015 - 2019".
        if (data instanceof MentorDetailEntity.EducationBean) {
            MentorDetailEntity.EducationBean educationBean = (MentorDetailEntity.EducationBean) data;
            tvName.setText(educationBean.getSchool_name());
            tvCompanyName.setText(educationBean.getProfessional() + " · " + educationBean.getDegree());
            tvTime.setText(educationBean.getTime_start() + " - " + educationBean.getTime_end());
            tvContent.setText(educationBean.getDescription());
        } else if (data instanceof MentorDetailEntity.JobsBean) {
            MentorDetailEntity.JobsBean jobsBean = (MentorDetailEntity.JobsBean) data;
            tvName.setText(jobsBean.getCompany_name());
            tvCompanyName.setText(jobsBean.getIndustry_name() + " · " + jobsBean.getPosition_name());
            tvTime.setText(jobsBean.getTime_start() + " - " + jobsBean.getTime_end());
            tvContent.setText(jobsBean.getDescription());
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_through_details;
    }

    @Override
    protected String getTitleText() {
        return "经历详情";
    }

}

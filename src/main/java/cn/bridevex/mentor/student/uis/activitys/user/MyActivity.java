/*
 * Shows the student's own profile page and routes taps to related screens. Name and avatar come
 * from locally stored user data. School, degree, major and resume completion percentage are
 * fetched from the server each time the screen resumes. The activity registers with the default
 * EventBus in initViews and unregisters in onDestroy. In between, a type 16 event redraws the name
 * and avatar from storage.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.InfoSimpleEntity;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.system.SystemSettingsActivity;
import cn.bridevex.mentor.student.utils.FileUtils;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.utils.GlideUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyActivity extends BaseHeaderActivity {
    ImageView ivMyHeader;
    TextView tvName;
    TextView tvCompanyName;
    TextView tvIndustry;
    TextView tvProgress;

    /**
     * Read once in initViews. The Event handler re-reads DataSharedPreferences instead, so this
     * field is not refreshed by later type 16 events.
     */
    private LoginResultEntity userinfo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initViews call on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }

        userinfo = DataSharedPreferences.getUserBean();

        // A stored header name takes priority. It is appended directly to FileUtils.getApkPath()
        // to form a local file path.
        if (!TextUtils.isEmpty(DataSharedPreferences.getUserHeaderd())) {
            GlideUtils.loadAvatarImage(this, new File(FileUtils.getApkPath() + DataSharedPreferences.getUserHeaderd()), ivMyHeader);
        } else {
            // With no local header name, the avatar falls back to the photo reference held in the
            // stored user bean.
            GlideUtils.loadAvatarImage(this, DataSharedPreferences.getUserBean().getPhoto(), ivMyHeader);
        }

        tvName.setText(userinfo.getName());
    }

    @Override
    protected String getTitleText() {
        return "我的";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so coming back from any screen opened in
        // onViewClicked refetches the summary.
        getuserresumeprogress();
    }

    //定义处理接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusEntity msg) {
        // Only type 16 is handled; every other event type is ignored. Name and avatar use the same
        // local-file-first rule as initViews.
        if (msg.getType() == 16) {//刷新名称和头像
            tvName.setText(DataSharedPreferences.getUserBean().getName());
            if (!TextUtils.isEmpty(DataSharedPreferences.getUserHeaderd())) {
                GlideUtils.loadAvatarImage(this, new File(FileUtils.getApkPath() + DataSharedPreferences.getUserHeaderd()), ivMyHeader);
            } else {
                GlideUtils.loadAvatarImage(this, DataSharedPreferences.getUserBean().getPhoto(), ivMyHeader);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my;
    }

    public void onViewClicked(View view) {
        // When beFastClick reports a rapid repeat tap, the click is dropped before any screen is
        // opened.
        if (beFastClick()) {
            return;
        }
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.pre_setting://设置
                startActivity(SystemSettingsActivity.class);
                break;
            case R.id.ll_percentage://完成百分比
                startActivity(PersonalHomePageActivity.class);
                break;

            case R.id.rl_add_recruitment://我的求职意向
                startActivity(MyRecruitmentActivity.class);
                break;

            case R.id.rl_user_feedback://意见反馈
                startActivity(UserFeedbackActivity.class);
                break;

            case R.id.rl_talent_collection://实习收藏

                startActivity(MyCollectionActivity.class);

                break;
        }
    }

    private void getuserresumeprogress() {
        // Errors are swallowed, so on failure the three text views keep whatever they showed
        // before.
        NetService.getInstance().userinfosimple()
                .compose(this.bindLifeCycle()).subscribe(new CustomApiCallback<InfoSimpleEntity>() {
            @Override
            protected void onResultError(ApiException ex) {
            }

            @Override
            public void onNext(InfoSimpleEntity result) {
                tvCompanyName.setText(result.getSchool_name());
                // Degree and major are joined with a spaced bar, e.g. "Bachelor" and "Physics"
                // give "Bachelor | Physics".
                tvIndustry.setText(String.format("%s | %s", result.getDegree_name(),result.getProfessional_name()));
                // The resume value is shown with a percent sign appended, e.g. 80 becomes "80%".
                tvProgress.setText(result.getResume() + "%");
            }
        });
    }

}

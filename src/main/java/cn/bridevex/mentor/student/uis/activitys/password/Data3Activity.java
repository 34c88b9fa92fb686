/*
 * Turns AddApplyActivity's job-intention form into the last profile-setup step. The save goes to
 * guidetutoring, and on success the cached user is marked as having an intention before the home
 * screen opens.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.content.Intent;

import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.uis.activitys.user.AddApplyActivity;

import io.reactivex.Observable;

/**
 * 完善资料第三步：求职意向。表单与新增求职意向相同，提交走 guide/intention，完成后进入首页
 */
public class Data3Activity extends AddApplyActivity {

    @Override
    protected String getTitleText() {
        // The parent's returned title is dropped, and 求职意向 is used instead.
        super.getTitleText();
        return "求职意向";
    }

    @Override
    protected Observable<String> saveIntention(String industry, String position, String time, int region, String salaryStart, String salaryEnd) {
        return NetService.getInstance().guidetutoring(industry, position, time, region, salaryStart, salaryEnd);
    }

    @Override
    protected void onIntentionSaved(Intent intent) {
        LoginResultEntity user = DataSharedPreferences.getUserBean();
        // InputCodeActivity checks isIntention() when choosing between Data0Activity and
        // MainActivity, so the flag is saved here.
        user.setIntention(true);
        DataSharedPreferences.saveUserBean(user);
        Intent main = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing Back from
        // MainActivity cannot return to the setup steps.
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
        finish();
    }
}

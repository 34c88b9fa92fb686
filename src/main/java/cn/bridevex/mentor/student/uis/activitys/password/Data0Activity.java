/*
 * Landing screen for profile completion: greets the stored user by name with their avatar, then
 * sends them to the first unfinished step. The next-step button checks basic info, then education,
 * then job intention, opening Data1, Data2 or Data3 and closing this screen. When all three are
 * done, it opens Data1 and stays open underneath. The flags come from the user record read once in
 * initViews, so a later save is not seen until the screen is recreated.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.utils.GlideUtils;

public class Data0Activity extends BaseHeaderActivity {

    ImageView ivUserHeader;
    TextView tvName;

    private LoginResultEntity userinfo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_data0;
    }

    @Override
    protected String getTitleText() {
        return "Data0";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        userinfo = DataSharedPreferences.getUserBean();
        // The name and photo come from fresh getUserBean calls, while the routing flags use the
        // copy kept in userinfo.
        tvName.setText("Hi，"+ DataSharedPreferences.getUserBean().getName());
        GlideUtils.loadAvatarImage(this, DataSharedPreferences.getUserBean().getPhoto(), ivUserHeader);

    }

    public void onViewClicked(View view) {
        if (beFastClick())
            return;
        if (view.getId() ==R.id.tv_next_step){

            if (!userinfo.isBasic()) { //  未完善基本资料

                startActivity(Data1Activity.class);
                finish();

            } else if (!userinfo.isEducation()) { // 未完善学历

                startActivity(Data2Activity.class);
                finish();


            } else if (!userinfo.isIntention()) { // 未完善求职意向
                startActivity(Data3Activity.class);
                finish();

            } else {


                startActivity(Data1Activity.class);



            }

        }

    }
}

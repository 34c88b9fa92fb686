/*
 * Shows the first-run guide with dark status-bar text. Tapping tv_start stores that the app has
 * been opened, opens LoginActivity and finishes this screen so Back does not return to it.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.os.Bundle;
import android.view.View;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseActivity;

/**
 * 首次打开的引导页：记录已打开过，然后进入登录
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void statusbarLightMode() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before navigating, so it stays set whatever happens on the
                // login screen.
                DataSharedPreferences.setHasOpen(true);
                startActivity(LoginActivity.class);
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }
}

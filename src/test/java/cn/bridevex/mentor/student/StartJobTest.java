package cn.bridevex.mentor.student;

import android.app.Activity;
import android.content.Intent;

import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.uis.activitys.password.GuideActivity;
import cn.bridevex.mentor.student.uis.activitys.password.InputEmailActivity;
import cn.bridevex.mentor.student.uis.activitys.password.LoadingActivity;
import cn.bridevex.mentor.student.uis.activitys.password.LoginActivity;
import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartJobTest extends AppTestBase {

    /** A new user opens the app, goes through the guide to login, signs in with WeChat and is sent on to bind a phone. */
    @Test
    public void newUserGoesFromLauncherThroughGuideAndWechatLoginToPhoneBinding() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());
        open(LoadingActivity.class, launch);

        Activity guide = follow();
        assertEquals(GuideActivity.class, guide.getClass());
        click(guide, R.id.tv_start);
        assertTrue(DataSharedPreferences.getHasOpen());

        Activity login = follow();
        assertEquals(LoginActivity.class, login.getClass());
        click(login, R.id.tv_agre);
        click(login, R.id.tv_login);

        Activity next = follow();
        assertEquals(InputEmailActivity.class, next.getClass());
        assertNotNull(DataSharedPreferences.getToken());
        assertFalse(DataSharedPreferences.getUserBean().isHas_phone());
        assertEquals(DataSharedPreferences.getUserBean().getAccount(), JMessageClient.getMyInfo().getUserName());
    }
}

package cn.bridevex.mentor.student;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.EditText;

import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.uis.activitys.password.Data0Activity;
import cn.bridevex.mentor.student.uis.activitys.password.InputCodeActivity;
import cn.bridevex.mentor.student.uis.activitys.password.InputEmailActivity;
import cn.bridevex.mentor.student.uis.activitys.password.LoadingActivity;
import cn.bridevex.mentor.student.uis.activitys.password.LoginActivity;
import cn.bridevex.mentor.student.uis.activitys.system.InputTelActivity;
import cn.bridevex.mentor.student.uis.activitys.system.MyAccountActivity;
import cn.bridevex.mentor.student.uis.activitys.system.SystemSettingsActivity;
import cn.bridevex.mentor.student.uis.activitys.user.AdvertisionActivity;
import cn.bridevex.mentor.student.utils.DeviceIdCreate;
import cn.jpush.im.android.api.JMessageClient;

import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, login and account jobs: routing, WeChat login and push id, agreements, phone, WeChat rebind, logout, update check. */
public class AccountJobsTest extends AppTestBase {

    /** A returning user opening the app is routed by phone and profile: binding, the wizard, or straight to the main screen. */
    @Test
    public void launchRoutesAReturningUserByPhoneAndProfile() {
        login();
        assertEquals(InputEmailActivity.class, launch());
        bindPhone();
        login();
        assertEquals(Data0Activity.class, launch());
        api().guidebasic_info(1, "李明", "2001-09").blockingFirst();
        api().guidenow_work("四川大学", "2", "", "软件工程", "", "", "2019-09", "2023-06").blockingFirst();
        login();
        assertEquals(Data0Activity.class, launch());
        api().guidetutoring("1", "11", "3个月", 2368, "3", "6").blockingFirst();
        login();
        assertEquals(MainActivity.class, launch());
    }

    /** WeChat login needs the terms ticked; then the user and token are stored, the IM is logged in and the push id reaches the server. */
    @Test
    public void wechatLoginNeedsTheTickThenStoresTheUserAndSendsThePushId() {
        LoginResultEntity user = login();
        bindPhone();
        DataSharedPreferences.clearLoginInfo();
        JMessageClient.logout();

        open(LoadingActivity.class, launcher(LoadingActivity.class));
        Activity login = follow();
        assertEquals(LoginActivity.class, login.getClass());
        click(login, R.id.tv_login);
        assertEquals("请勾选阅读服务条款", toast());
        assertNull(shadowOf(app).getNextStartedActivity());

        click(login, R.id.tv_agre);
        tap(login, R.id.tv_login);
        assertEquals(Data0Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(user.getObject_id(), DataSharedPreferences.getUserBean().getObject_id());
        assertTrue(DataSharedPreferences.getUserBean().isHas_phone());
        assertEquals(user.getAccount(), JMessageClient.getMyInfo().getUserName());
        waitUntil(() -> DeviceIdCreate.getSoleID().equals(serverUser(user, "pushId")));
    }

    /** Login and settings each open the user agreement and the privacy policy from their own rows. */
    @Test
    public void agreementRowsOpenTheirOwnDocumentFromLoginAndSettings() {
        Activity login = open(LoginActivity.class);
        click(login, R.id.tv_agreement);
        assertDocument("用户协议");
        tap(login, R.id.tv_privacy);
        assertDocument("隐私政策");

        Activity settings = open(SystemSettingsActivity.class);
        click(settings, R.id.rl_agreement);
        assertDocument("用户协议");
        tap(settings, R.id.rl_policy);
        assertDocument("隐私政策");
    }

    /** After the first login the user binds a phone with the SMS code (an empty code is refused) and goes on to the wizard. */
    @Test
    public void firstLoginBindsAPhoneWithTheSmsCode() {
        login();
        Activity email = open(InputEmailActivity.class);
        String phone = newPhone();
        type(email, R.id.et_small_name, phone);
        click(email, R.id.tv_getcode);
        assertEquals("验证码发送成功", toast());

        Activity code = follow();
        assertEquals(InputCodeActivity.class, code.getClass());
        ShadowToast.reset();
        click(code, R.id.tv_next_step);
        assertEquals("请输入验证码", toast());
        type(code, R.id.et_code, smsCode(phone));
        tap(code, R.id.tv_next_step);
        assertEquals(Data0Activity.class, follow().getClass());
        assertTrue(DataSharedPreferences.getUserBean().isHas_phone());
        assertEquals(phone, DataSharedPreferences.getUserBean().getPhone());
        assertEquals(phone, serverUser(DataSharedPreferences.getUserBean(), "phone"));
    }

    /** Settings → my account → new number (an empty one is refused) → SMS code: the new number shows and is bound. */
    @Test
    public void changingTheBoundPhoneShowsTheNewNumber() {
        login();
        String old = bindPhone();
        LoginResultEntity user = login();
        Activity settings = open(SystemSettingsActivity.class);
        click(settings, R.id.rl_my_account);
        Activity account = follow();
        assertEquals(old.substring(0, 3) + "****" + old.substring(7), text(account, R.id.tv_tel));

        click(account, R.id.rl_tel);
        Activity tel = follow();
        assertEquals(InputTelActivity.class, tel.getClass());
        click(tel, R.id.tv_getcode);
        assertEquals("请输入手机号码", toast());
        String phone = newPhone();
        type(tel, R.id.et_small_name, phone);
        tap(tel, R.id.tv_getcode);
        Activity code = follow();
        type(code, R.id.et_code, smsCode(phone));
        click(code, R.id.tv_next_step);
        waitUntil(code::isFinishing);
        returnResult(code, tel);
        returnResult(tel, account);
        assertEquals(phone, text(account, R.id.tv_tel));
        assertEquals(phone, serverUser(user, "phone"));
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(open(MyAccountActivity.class), R.id.tv_tel));
    }

    /** My account rebinds the account to another WeChat (the same one is refused) and stores the new login. */
    @Test
    public void rebindingWechatMovesTheAccountToTheNewWechat() {
        LoginResultEntity user = login();
        Activity account = open(MyAccountActivity.class);
        click(account, R.id.rl_bind_wechat);
        assertEquals("微信已绑定该账号，无需从复绑定", toast());

        System.setProperty("wechat.unionid", "other-" + unionid);
        System.setProperty("wechat.openid", "open-other-" + unionid);
        ShadowToast.reset();
        tap(account, R.id.rl_bind_wechat);
        assertEquals("绑定成功", toast());
        assertEquals(user.getObject_id(), DataSharedPreferences.getUserBean().getObject_id());
        assertEquals("open-other-" + unionid, DataSharedPreferences.getUserBean().getOpen_id());
        assertEquals("other-" + unionid, serverUser(user, "unionid"));
    }

    /** Settings → log out → confirm: back to login, IM logged out, stored login cleared, the token dead on the server. */
    @Test
    public void logoutReturnsToLoginAndClearsTheSession() {
        LoginResultEntity user = login();
        Activity settings = open(SystemSettingsActivity.class);
        click(settings, R.id.tv_exit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        assertEquals("已退出,请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(JMessageClient.getMyInfo());
        assertNull(DataSharedPreferences.getUserBean());
        assertTrue(TextUtils.isEmpty(DataSharedPreferences.getToken()));
        DataSharedPreferences.saveToken(user.getToken());
        assertThrows(RuntimeException.class, () -> api().userinfosimple().blockingFirst());
    }

    /** The update check offers nothing while the app is current, and offers the server's version (asking first) when it is newer, on the main screen and from settings. */
    @Test
    public void updateCheckOffersTheServersNewerVersionOnMainAndInSettings() {
        login();
        open(MainActivity.class);
        Activity settings = open(SystemSettingsActivity.class);
        click(settings, R.id.rl_version);
        assertEquals("已是最新版本", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The installed build is older than the server's latest version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        open(MainActivity.class);
        AlertDialog offer = newAlertDialog(null);
        assertEquals("发现新版本 1.0.0", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tap(settings, R.id.rl_version);
        assertEquals("发现新版本 1.0.0", shadowOf(newAlertDialog(offer)).getTitle().toString());
    }

    // ---- helpers ----

    private Intent launcher(Class<?> expected) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(expected.getName(), launch.getComponent().getClassName());
        return launch;
    }

    /** Opens the app from the launcher and returns the screen it routes to. */
    private Class<?> launch() {
        open(LoadingActivity.class, launcher(LoadingActivity.class));
        try {
            return Class.forName(nextStarted().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Binds a new phone to the logged-in user on the server with the code the server sent; returns the phone. */
    private String bindPhone() {
        String phone = newPhone();
        api().mailsend(phone).blockingFirst();
        api().mailverify(phone, smsCode(phone)).blockingFirst();
        return phone;
    }

    private static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** The SMS code the server stand-in sent to this phone (a user reads it from the message). */
    @SuppressWarnings("unchecked")
    private static String smsCode(String phone) {
        return ((Map<String, String>) field(field(server, "store"), "smsCodes")).get(phone);
    }

    /** A field of the server stand-in's record of this user. */
    private static Object serverUser(LoginResultEntity user, String name) {
        return field(((Map<?, ?>) field(field(server, "store"), "users")).get(user.getObject_id()), name);
    }

    /** Types text as the user does, one character at a time. */
    private void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
        idle();
    }

    /** Hands the result of a screen that finished to the one that opened it, as Android does. */
    private void returnResult(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The agreement screen that opened shows this title and loads the document of that name from the server. */
    private void assertDocument(String title) {
        Activity page = follow();
        assertEquals(AdvertisionActivity.class, page.getClass());
        assertEquals(title, text(page, R.id.pre_tv_title));
        WebView web = page.findViewById(R.id.pre_web_view);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + title + "</h3>"));
    }

    private AlertDialog newAlertDialog(Dialog previous) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}

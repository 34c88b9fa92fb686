package cn.bridevex.mentor.student;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.Net;
import cn.bridevex.mentor.stubserver.StubServer;
import cn.jpush.im.android.api.JMessageClient;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in on loopback: one server for the
 * whole run (the app's Net singleton keeps its base URL), a new WeChat user for every test, and
 * the IM stand-in logged out after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;
    protected Application app;
    protected String unionid;

    @Before
    public void startServerAndUser() throws IOException {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("mentor.baseUrl", server.baseUrl());
        }
        app = RuntimeEnvironment.getApplication();
        unionid = "test-" + UUID.randomUUID();
        System.setProperty("wechat.unionid", unionid);
        System.setProperty("wechat.openid", "open-" + unionid);
    }

    @After
    public void logoutIm() {
        JMessageClient.logout();
    }

    /** Opens a screen as the app does, through its full lifecycle up to resumed. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    /** Opens the screen that the app started last, waiting for it while the app works. */
    protected Activity follow() {
        Intent next = nextStarted();
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next screen the app starts. */
    protected Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper and lets the server calls finish, until the condition holds (10 s at most). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click as the user makes it; ButterKnife drops a second click until the looper idles. */
    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Waits for the next toast and returns its text. */
    protected String toast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs the test's WeChat user in on the server and the IM stand-in, and stores the user and
     * token as LoginActivity does: for tests that start behind the login.
     */
    protected LoginResultEntity login() {
        LoginResultEntity user = Net.getInstance().getApi()
                .wechatlogin(unionid, "open-" + unionid, "", "student", "1").blockingFirst();
        DataSharedPreferences.saveUserBean(user);
        DataSharedPreferences.saveToken(user.getToken());
        DataSharedPreferences.setHasOpen(true);
        JMessageClient.login(user.getAccount(), "123456", null);
        idle();
        return user;
    }
}

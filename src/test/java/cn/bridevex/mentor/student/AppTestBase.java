package cn.bridevex.mentor.student;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.Net;
import cn.bridevex.mentor.student.nets.NetApi;
import cn.bridevex.mentor.student.uis.activitys.chat.ChatActivity;
import cn.bridevex.mentor.stubserver.StubServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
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
    /** When the last click ended; the fast-click guards are per screen or static, so one clock serves them all. */
    private static long lastClick;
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

    /** Opens the screen that the app started last, waiting for it while the app works; its intent is parcelled, as on a device. */
    protected Activity follow() {
        Intent next = parcelled(nextStarted());
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A copy of the intent made through a Parcel, as Android hands intents between screens; null stays null. */
    protected static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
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
        lastClick = System.currentTimeMillis();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A click after the screens' fast-click guard (beFastClick drops one within 400 ms of the last): waits what remains of 410 ms. */
    protected void tap(View view) {
        long wait = lastClick + 410 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        click(view);
    }

    protected void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * The row at this position of a list once its adapter holds it, scrolled into view and laid out; a list
     * the window does not lay out is measured and laid out as the screen shows it.
     */
    protected View row(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    protected View row(Activity screen, int listId, int position) {
        return row((RecyclerView) screen.findViewById(listId), position);
    }

    /** The row at this position of the screen's list (pre_recycler_view). */
    protected View row(Activity screen, int position) {
        return row(screen, R.id.pre_recycler_view, position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first view of that class (and text, if given) under root. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the next toast and returns its text. */
    protected String toast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A field of an object that the app or the server stand-in keeps, for what no screen shows. */
    protected static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static NetApi api() {
        return Net.getInstance().getApi();
    }

    /**
     * Logs the test's WeChat user in on the server and the IM stand-in, and stores the user and
     * token as LoginActivity does: for tests that start behind the login.
     */
    protected LoginResultEntity login() {
        LoginResultEntity user = api()
                .wechatlogin(unionid, "open-" + unionid, "", "student", "1").blockingFirst();
        DataSharedPreferences.saveUserBean(user);
        DataSharedPreferences.saveToken(user.getToken());
        DataSharedPreferences.setHasOpen(true);
        JMessageClient.login(user.getAccount(), "123456", null);
        idle();
        return user;
    }

    /** The chat with this account, opened as the lists open it. */
    protected Activity openChat(String account, String name) {
        return open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("value_1", account).putExtra("value_2", name));
    }

    /** A message the other party makes in its chat with the user (making it may read files). */
    protected interface Make {
        Message make(Conversation chat) throws IOException;
    }

    /** The other party (a mentor or the assistant) sends the logged-in user a message through the IM stand-in; the user stays logged in. */
    protected void sendAs(String from, Make make) {
        String me = JMessageClient.getMyInfo().getUserName();
        JMessageClient.login(from, "123456", null);
        try {
            JMessageClient.sendMessage(make.make(Conversation.createSingleConversation(me, "")));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        JMessageClient.login(me, "123456", null);
        idle();
    }

    /** The values of a custom IM message of this type. */
    protected static Map<String, String> custom(int type, String content) {
        Map<String, String> values = new HashMap<>();
        values.put("type", String.valueOf(type));
        values.put("content", content);
        return values;
    }
}

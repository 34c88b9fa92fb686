/*
 * Robolectric tests for the student app's messaging: the message tab's notices and counts, chats
 * with mentors and the assistant, IM events, voice, pictures, video and complaints. Each test is
 * checked against the test server and the IM client. The IM client holds one login at a time, so
 * helpers that read the other party's side log in as that account and then back as the student,
 * whose login result each test stores in me. The media tests write their own files and register a
 * media store provider that answers with them. Activity results are handed back by hand with
 * receiveResult.
 */
package cn.bridevex.mentor.student;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.entitys.MentorListEntity;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.ApplyForSetActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.AssistantActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.ChatActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.InternshipsActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.MentorListActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.PhotoandVideoActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.PlayVideoActivity;
import cn.bridevex.mentor.student.uis.activitys.user.UserFeedbackActivity;
import cn.bridevex.mentor.student.utils.ViewBitmapUtils;
import cn.bridevex.mentor.student.utils.VoiceRecordingUtils;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.LocalIm;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageJobsTest extends AppTestBase {

    /**
     * The student's login result, set at the start of each test that needs it. lastHeldBy and kept
     * read its account and object id, so they must not run before login.
     */
    private LoginResultEntity me;

    /** The last message the other party holds in its chat with the student. */
    private Message lastHeldBy(String other) {
        // Switches the IM login to the other account, reads its single conversation with the
        // student, then logs the student back in with the same shared password. A failure between
        // these steps would leave the other account logged in.
        JMessageClient.login(other, "123456", null);
        Message message = JMessageClient.getSingleConversation(me.getAccount(), "").getLatestMessage();
        JMessageClient.login(me.getAccount(), "123456", null);
        return message;
    }

    /** The last thing of that kind the student sent that the server keeps, once it has one (requests may still be on their way). */
    private JsonObject kept(String kind) {
        // A one-slot array lets the polling lambda keep its match. Every item is scanned on each
        // poll, so the last matching item wins, not the first.
        JsonObject[] last = new JsonObject[1];
        waitUntil(() -> {
            for (JsonObject item : server.received()) {
                // An item matches on its kind and on a user field equal to the student's object
                // id.
                if (kind.equals(item.get("kind").getAsString()) && me.getObject_id().equals(item.get("user").getAsString())) {
                    last[0] = item;
                }
            }
            return last[0] != null;
        });
        return last[0];
    }

    private void ensureDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is looked up under the dialog's content view, so it checks the latest
        // dialog's own text before confirming.
        assertEquals(message, text(dialog.findViewById(android.R.id.content), R.id.tv_content));
        click(dialog.findViewById(R.id.tv_ensure));
    }

    private int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.pre_recycler_view)).getAdapter().getItemCount();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean shown(Activity screen, int id) {
        // Searches from the window's decor view, which contains the content layout.
        return shown(screen.getWindow().getDecorView(), id);
    }

    private Activity messageTab() {
        // Opens the main screen and switches to the message tab; the tab loads its counts
        // asynchronously, so callers wait on its views.
        Activity main = open(MainActivity.class);
        click(main, R.id.main_radio_message);
        return main;
    }

    /** The message tab shows the mentor and internship notices with their counts, and the assistant's chat. */
    @Test
    public void messageTabShowsNoticesAndAssistantChat() {
        me = login();
        // One mentor application, one internship application and one assistant message make the
        // three rows, each with a count of 1.
        api().mentorapply("1").blockingFirst();
        api().recruitinvitationinternship("1").blockingFirst();
        sendAs("assistant", c -> c.createSendTextMessage("欢迎来到星桥"));

        Activity main = messageTab();
        // The first notice text is awaited as the sign that the tab has loaded.
        waitUntil(() -> !text(main, R.id.tv_itips1).isEmpty());

        assertEquals("你已向导师李明发出申请", text(main, R.id.tv_itips1));
        assertEquals("1", text(main, R.id.tv_tips1));
        assertEquals("你已投递「Java开发实习生」，等待李明回复", text(main, R.id.tv_itips2));
        assertEquals("1", text(main, R.id.tv_tips2));
        assertEquals("欢迎来到星桥", text(main, R.id.tv_assistant));
        assertEquals("1", text(main, R.id.tv_tips3));
    }

    /** After a rotation on the message tab, Back returns to the first tab. */
    @Test
    public void backAfterRotatingOnTheMessageTabReturnsToTheFirstTab() {
        me = login();
        // A controller builds the activity so recreate can stand for the rotation; recreate makes
        // a new instance, so main is fetched only afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle();
        click(controller.get(), R.id.main_radio_message);
        controller.recreate();
        idle();
        MainActivity main = controller.get();
        // Back on the message tab after recreation must switch to the tutoring tab and not leave
        // the screen.
        main.onBackPressed();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.main_radio_tutoring)).isChecked());
    }

    /** "Mark all as read" clears the counts on the screen, on the server and in the IM chats. */
    @Test
    public void markAllAsReadClearsEveryCount() {
        me = login();
        api().mentorapply("1").blockingFirst();
        sendAs("assistant", c -> c.createSendTextMessage("欢迎"));
        Activity main = messageTab();
        // Both badges must be visible first.
        waitUntil(() -> shown(main, R.id.tv_tips1) && shown(main, R.id.tv_tips3));

        tap(main, R.id.iv_have_been_read); // after every count the tab asked for has come back

        assertEquals("已设置为全部已读", toast());
        assertFalse(shown(main, R.id.tv_tips1));
        assertFalse(shown(main, R.id.tv_tips3));
        // Checked on three sides: badges hidden, the server's mentor count back to 0, and no
        // unread messages in the assistant's IM conversation.
        assertEquals(0, api().messagenumber().blockingFirst().getMentor().getNumber());
        assertEquals(0, JMessageClient.getSingleConversation("assistant", "").getUnReadMsgCnt());
    }

    /** The message tab's second row lists the internships the student applied to, as the server holds them; with none, its own empty text. */
    @Test
    public void internshipMessagesListTheServersContacts() {
        me = login();
        // Before any application the internship screen shows its own empty text.
        Activity none = open(InternshipsActivity.class);
        waitUntil(() -> "暂无实习消息".equals(text(none, R.id.pre_tv_state_tip)));
        // One internship application then gives exactly one row, named after the mentor.
        api().recruitinvitationinternship("1").blockingFirst();
        Activity main = messageTab();

        click(main, R.id.rl_user_details2);
        Activity internships = follow();

        assertEquals(InternshipsActivity.class, internships.getClass());
        assertEquals("实习消息", text(internships, R.id.pre_tv_title));
        assertEquals("李明", text(row(internships, 0), R.id.tv_title));
        assertEquals(1, rows(internships));
    }

    /** From my mentors the student opens a chat, sends a text (none while it is empty) and sees the mentor's answer. */
    @Test
    public void chatWithMentorSendsTextAndShowsTheAnswer() {
        me = login();
        api().mentorapply("1").blockingFirst();
        Activity main = messageTab();
        click(main, R.id.rl_user_details1);
        Activity mentors = follow();
        click(row(mentors, 0));
        Activity chat = follow();
        // The call button appears once the mentor's details load and serves as the ready signal.
        waitUntil(() -> shown(chat, R.id.iv_call));
        assertEquals("后端开发成长营", text(chat, R.id.tv_mentor_name));
        assertEquals("李明", text(chat, R.id.tv_user_name));

        // Send is hidden while the input is empty, so nothing can be sent.
        assertFalse(shown(chat, R.id.tv_send));
        ((EditText) chat.findViewById(R.id.et_text_content)).setText("老师好");
        click(chat, R.id.tv_send);

        View mine = row(chat, 0);
        assertEquals("老师好", text(mine, R.id.tv_chat_text));
        // Neither the sending spinner nor the failure mark shows, so the send completed; the
        // mentor's conversation confirms it.
        assertFalse(shown(mine, R.id.sending));
        assertFalse(shown(mine, R.id.iv_send_state));
        assertEquals("老师好", ((TextContent) lastHeldBy("mentor1").getContent()).getText());

        sendAs("mentor1", c -> c.createSendTextMessage("同学你好"));
        RecyclerView list = chat.findViewById(R.id.pre_recycler_view);
        // View type 1 marks the received row, as opposed to the student's own row 0.
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals("同学你好", text(row(chat, 1), R.id.tv_chat_text));
    }

    /** The emoji grid writes into the text, and the icon button sends the icon message. */
    @Test
    public void emojiAndIconAreSent() {
        me = login();
        api().mentorapply("1").blockingFirst();
        Activity chat = openChat("mentor1", "李明");

        // The expression button shows the emoji grid; picking an emoji puts exactly that emoji's
        // text into the input.
        tap(chat, R.id.iv_expression);
        assertTrue(shown(chat, R.id.rv_emoji));
        View emoji = row((RecyclerView) chat.findViewById(R.id.rv_emoji), 0);
        click(emoji.findViewById(R.id.itemEmoji));
        String typed = text(chat, R.id.et_text_content);
        assertEquals(text(emoji, R.id.itemEmoji), typed);
        tap(chat, R.id.tv_send);
        assertEquals(typed, text(row(chat, 0), R.id.tv_chat_text));

        // The pictures button sends a custom message whose JSON holds type 4 as a string.
        tap(chat, R.id.iv_pictures);
        assertTrue(shown(row(chat, 1), R.id.iv_custom_coffeeimg));
        assertTrue(((CustomContent) lastHeldBy("mentor1").getContent()).toJson().contains("\"type\":\"4\""));
    }

    /** A text that failed (the IM was logged out) shows its failed state and goes out after confirming a resend. */
    @Test
    public void failedMessageIsResentAfterConfirming() {
        me = login();
        api().mentorapply("1").blockingFirst();
        Activity chat = openChat("mentor1", "李明");
        // With the IM logged out, the next send fails, toasts, and marks the row.
        JMessageClient.logout();
        ((EditText) chat.findViewById(R.id.et_text_content)).setText("在吗");
        click(chat, R.id.tv_send);
        assertEquals("消息发送失败", toast());
        assertTrue(shown(row(chat, 0), R.id.iv_send_state));

        // After logging back in, tapping the failure mark resends only once the confirmation
        // dialog is accepted.
        JMessageClient.login(me.getAccount(), "123456", null);
        click(row(chat, 0).findViewById(R.id.iv_send_state));
        ensureDialog("确定从新发送该消息？");

        assertFalse(shown(row(chat, 0), R.id.iv_send_state));
        assertEquals("在吗", ((TextContent) lastHeldBy("mentor1").getContent()).getText());
    }

    /** An accepted mentor can be called: the call button asks first, then dials the mentor's phone. */
    @Test
    public void callMentorDialsAfterConfirming() {
        me = login();
        api().mentorapply("1").blockingFirst();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity chat = openChat("mentor1", "李明");
        // CALL_PHONE is granted, so the confirmed call starts ACTION_CALL directly with the
        // mentor's phone from the server.
        waitUntil(() -> shown(chat, R.id.iv_call));

        click(chat, R.id.iv_call);
        ensureDialog("拨打电话：13800000001");

        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000001"), dial.getData());
    }

    /** Chat settings pin the chat (my mentors reorder), mute it, and delete the person: the chat closes and the list refreshes. */
    @Test
    public void chatSettingsPinMuteAndDelete() {
        me = login();
        api().mentorapply("1").blockingFirst();
        api().mentorapply("3").blockingFirst();
        Activity mentors = open(MentorListActivity.class);
        // With two mentors, mentor 3 is row 1 before pinning.
        assertEquals("周航", text(row(mentors, 1), R.id.tv_title));
        click(row(mentors, 1));
        Activity chat = follow();
        waitUntil(() -> shown(chat, R.id.tv_apply_for));
        click(chat, R.id.iv_sttrings);
        Intent toSettings = nextStarted();
        Activity settings = open(ApplyForSetActivity.class, toSettings);
        // For this accepted mentor the settings' bottom button deletes the person.
        assertEquals("删除此人", text(settings, R.id.tv_determine));

        // Pinning is stored on the server and reorders my mentors, which is still open, so that
        // the pinned mentor comes first.
        click(settings, R.id.ttb_message_top);
        waitUntil(() -> api().messagementor_info("mentor3").blockingFirst().isTop());
        waitUntil(() -> "周航".equals(text(row(mentors, 0), R.id.tv_title)));

        click(settings, R.id.ttb_message_disturb);
        // Mute is kept in the local IM user's no-disturb flag, which is 1 when on.
        assertEquals(1, LocalIm.user("mentor3").getNoDisturb());

        // Deleting finishes settings, and its result handed to the chat finishes the chat too.
        tap(settings, R.id.tv_determine);
        assertEquals("已删除此人", toast());
        assertTrue(settings.isFinishing());
        shadowOf(chat).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(chat.isFinishing());
        // The server then lists one mentor, and my mentors refreshes to that same single row.
        List<MentorListEntity> left = api().messageinternshiplist(3, 1).blockingFirst().getContent();
        assertEquals(1, left.size());
        waitUntil(() -> rows(mentors) == 1);
        assertEquals("李明", text(row(mentors, 0), R.id.tv_title));
    }

    /** The assistant's menu item sends its title; the assistant's answer links to a web page. */
    @Test
    public void assistantMenuAndLinks() {
        me = login();
        // Custom type 6 carries the assistant's menu as a JSON array of title and message_id.
        sendAs("assistant", c -> c.createSendCustomMessage(custom(6, "[{\"title\":\"如何申请导师\",\"message_id\":7}]")));
        Activity main = messageTab();
        click(main, R.id.rl_user_details3);
        Activity chat = follow();
        assertEquals("官方助手", text(chat, R.id.tv_user_name));
        // The assistant chat has no settings button.
        assertFalse(shown(chat, R.id.iv_sttrings));

        View menu = row((RecyclerView) row(chat, 0).findViewById(R.id.rv_official), 0);
        assertEquals("如何申请导师", text(menu, R.id.tv_text));
        click(menu);
        assertEquals("如何申请导师", text(row(chat, 1), R.id.tv_chat_text));
        assertEquals("如何申请导师", ((TextContent) lastHeldBy("assistant").getContent()).getText());
        // Besides the IM text, the server keeps an assistant record with the item's message_id and
        // title.
        JsonObject asked = kept("assistant");
        assertEquals(7, asked.get("message_id").getAsInt());
        assertEquals("如何申请导师", asked.get("content").getAsString());
        // Drains the started-activity queue so the next check sees only what the header tap
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before
        }
        click(row(chat, 1).findViewById(R.id.iv_header)); // the assistant chat opens no profile
        assertNull(shadowOf(app).getNextStartedActivity());

        // Type 2 carries a content text and links. The link's text becomes a clickable span in
        // that content, and clicking it opens the in-app web screen with the URL as value_2.
        sendAs("assistant", c -> c.createSendCustomMessage(custom(2,
                "{\"content\":\"申请流程请看这里\",\"links\":[{\"text\":\"这里\",\"link\":\"https://help.example/apply\"}]}")));
        TextView answer = row(chat, 2).findViewById(R.id.tv_custom_text);
        assertEquals("申请流程请看这里", answer.getText().toString());
        ((Spanned) answer.getText()).getSpans(0, answer.length(), ClickableSpan.class)[0].onClick(answer);
        Intent web = nextStarted();
        assertEquals(AssistantActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://help.example/apply", web.getStringExtra("value_2"));
    }

    /** Tapping an IM notification opens the chat with its sender. */
    @Test
    public void notificationClickOpensItsChat() {
        me = login();
        api().mentorapply("1").blockingFirst();
        sendAs("mentor1", c -> c.createSendTextMessage("记得交作业"));
        open(MainActivity.class);

        // The event wraps the latest message the student holds from mentor 1 and is dispatched to
        // the student's account as a notification tap.
        Message received = JMessageClient.getSingleConversation("mentor1", "").getLatestMessage();
        LocalIm.dispatch(me.getAccount(), new NotificationClickEvent(received));

        Activity chat = follow();
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("记得交作业", text(row(chat, 0), R.id.tv_chat_text));
    }

    /** New IM messages and contact events refresh the message tab and my mentors while they are open. */
    @Test
    public void imEventsRefreshBadgesAndLists() {
        me = login();
        api().mentorapply("1").blockingFirst();
        Activity main = messageTab();
        // Both screens stay open; incoming IM traffic must update them without reopening.
        Activity mentors = open(MentorListActivity.class);
        waitUntil(() -> rows(mentors) == 1);

        sendAs("assistant", c -> c.createSendTextMessage("新活动上线"));
        sendAs("mentor1", c -> c.createSendTextMessage("周五见"));
        assertEquals("新活动上线", text(main, R.id.tv_assistant));
        assertEquals("1", text(main, R.id.tv_tips3));
        View mentor = row(mentors, 0);
        assertEquals("周五见", text(mentor, R.id.tv_tv_description));
        assertEquals("1", text(mentor, R.id.tv_tips1));

        // Mentor 3 is accepted on the server, then its IM account sends the student a contact
        // invitation before the student logs back in. That event must reload both screens: two
        // mentors, and a first notice naming mentor 3.
        api().mentorapply("3").blockingFirst();
        JMessageClient.login("mentor3", "123456", null);
        ContactManager.sendInvitationRequest(me.getAccount(), "", "加个好友", new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        });
        JMessageClient.login(me.getAccount(), "123456", null);
        waitUntil(() -> rows(mentors) == 2);
        waitUntil(() -> "你已向导师周航发出申请".equals(text(main, R.id.tv_itips1)));
    }

    /**
     * Writes a blank RGB JPEG of the given size, creating parent folders; an IO error fails the
     * test.
     */
    private static File jpeg(File file, int width, int height) {
        file.getParentFile().mkdirs();
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * Writes a fixed eight-byte content, enough for a file that exists and is not empty; it serves
     * as a recording and as a video.
     */
    private static File bytes(File file) {
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * One touch at x 10 and the given y; a move from 200 to 100 counts as sliding up.
     */
    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    /** Hold to record: too short is refused, sliding up cancels, a second's recording is sent; a received one plays. */
    @Test
    public void voiceIsRecordedSentAndPlayed() throws InterruptedException {
        me = login();
        api().mentorapply("1").blockingFirst();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity chat = openChat("mentor1", "李明");
        tap(chat, R.id.iv_open_voice);
        assertTrue(shown(chat, R.id.ll_voice));
        View hold = chat.findViewById(R.id.iv_start_voice);

        // Down then up at once is refused as too short.
        touch(hold, MotionEvent.ACTION_DOWN, 200);
        touch(hold, MotionEvent.ACTION_UP, 200);
        assertEquals("录音时间太短", toast());

        // Moving up by 100 switches the hint to release-to-cancel; releasing there cancels and
        // leaves no row.
        touch(hold, MotionEvent.ACTION_DOWN, 200);
        touch(hold, MotionEvent.ACTION_MOVE, 100);
        assertEquals("松开手指 取消发送", text(chat, R.id.content_voice));
        touch(hold, MotionEvent.ACTION_UP, 100);
        assertEquals("您已取消发送", toast());
        assertEquals(0, rows(chat));

        // The test writes the recorder's file itself and holds for over a second, so the sent row
        // shows 1 second.
        touch(hold, MotionEvent.ACTION_DOWN, 200);
        bytes(new File(VoiceRecordingUtils.getInstance(app).getmFilePath())); // what the microphone writes
        Thread.sleep(1100);
        touch(hold, MotionEvent.ACTION_UP, 200);
        assertEquals("1″", text(row(chat, 0), R.id.iv_voice_time));
        assertEquals(ContentType.voice, lastHeldBy("mentor1").getContentType());

        File clip = bytes(new File(app.getCacheDir(), "answer.m4a"));
        // The player is told the clip lasts 2000 ms, so after 2100 ms playback has ended and the
        // icon no longer animates.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        sendAs("mentor1", c -> c.createSendVoiceMessage(clip, 2));
        View answer = row(chat, 1);
        assertEquals("2″", text(answer, R.id.iv_voice_time));
        click(answer.findViewById(R.id.voice));
        ImageView icon = answer.findViewById(R.id.iv_voice);
        assertTrue(((AnimationDrawable) icon.getDrawable()).isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(icon.getDrawable() instanceof AnimationDrawable);
    }

    /** The device's media store, holding one picture and one video of 65 s. */
    private static void mediaStore(File picture, File video) {
        // Answers every media query with one row: the video path and 65000 ms when the URI names
        // video, otherwise the picture path. MatrixCursor takes its columns from the caller's
        // projection, so addRow throws unless it asks for two columns for video and one for
        // pictures.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(uri.toString().contains("video") ? new Object[]{video.getPath(), 65000L} : new Object[]{picture.getPath()});
                return cursor;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /** PhotoandVideo picks a gallery picture (sent compressed by Luban) or a video, which are sent. */
    @Test
    public void galleryPictureAndVideoAreSent() {
        me = login();
        api().mentorapply("1").blockingFirst();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The shadow MimeTypeMap holds only mappings added to it, so jpg is given its type here.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File picture = jpeg(new File(app.getExternalFilesDir(null), "DCIM/beach.jpg"), 1600, 1200);
        File video = bytes(new File(app.getExternalFilesDir(null), "DCIM/trip.mp4"));
        // 65000 ms is 1 min 5 s, which the chat must show as 00:01:05.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        mediaStore(picture, video);
        Activity chat = openChat("mentor1", "李明");

        // Round 0 picks from the picture page and round 1 from the video page; each result reaches
        // the chat before the next round, so the rows are in that order.
        for (int kind = 0; kind < 2; kind++) {
            tap(chat, R.id.iv_open_came);
            Intent toPicker = nextStarted();
            PhotoandVideoActivity picker = open(PhotoandVideoActivity.class, toPicker);
            // Gives both pages 100 ms to load the provider's rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Fragment page = kind == 0 ? picker.picturePage : picker.videoPage;
            click(row((RecyclerView) page.getView().findViewById(R.id.pre_recycler_view), 0));
            click(picker, R.id.btn_chooseaudio);
            assertTrue(picker.isFinishing());
            shadowOf(chat).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }

        assertTrue(shown(row(chat, 0), R.id.chat_img2));
        assertEquals("00:01:05", text(row(chat, 1), R.id.tv_video_time));
        JMessageClient.login("mentor1", "123456", null);
        List<Message> held = JMessageClient.getSingleConversation(me.getAccount(), "").getAllMessage();
        JMessageClient.login(me.getAccount(), "123456", null);
        // The sent picture is a compressed copy in Luban's disk cache, while the video is sent
        // from its own path.
        assertTrue(((ImageContent) held.get(0).getContent()).getLocalPath().contains("luban_disk_cache"));
        assertEquals(video.getPath(), ((VideoContent) held.get(1).getContent()).getVideoLocalPath());
    }

    /** Without the read permission the picker asks for it; once the user grants it, both pages list the device's pictures and videos. */
    @Test
    public void pickerListsOnceReadPermissionIsGranted() {
        mediaStore(jpeg(new File(app.getExternalFilesDir(null), "DCIM/beach.jpg"), 160, 120), bytes(new File(app.getExternalFilesDir(null), "DCIM/trip.mp4")));
        PhotoandVideoActivity picker = open(PhotoandVideoActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        // Without the permission the picker asks for read storage first.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The returned rows are not used; these calls are the check that both pages have a first
        // row.
        row((RecyclerView) picker.picturePage.getView().findViewById(R.id.pre_recycler_view), 0);
        row((RecyclerView) picker.videoPage.getView().findViewById(R.id.pre_recycler_view), 0);
    }

    /** The camera button takes a photo, which is sent. */
    @Test
    public void cameraPhotoIsSent() {
        me = login();
        api().mentorapply("1").blockingFirst();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity chat = openChat("mentor1", "李明");

        // The courseware button here opens the camera. The test writes the file at the gallery
        // library's image path and returns RESULT_OK with no data, so the chat must take the photo
        // from that path.
        tap(chat, R.id.iv_selected_courseware);
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        jpeg(RxGalleryFinalApi.fileImagePath, 900, 1600); // what the camera app writes
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);

        assertTrue(shown(row(chat, 0), R.id.chat_img1));
        assertEquals(ContentType.image, lastHeldBy("mentor1").getContentType());
    }

    /** A received picture opens in the preview and is saved from there; a received video plays. */
    @Test
    public void receivedPictureIsSavedAndVideoPlays() {
        me = login();
        api().mentorapply("1").blockingFirst();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = jpeg(new File(app.getCacheDir(), "notes.jpg"), 1600, 1200);
        File video = bytes(new File(app.getCacheDir(), "lesson.mp4"));
        sendAs("mentor1", c -> c.createSendImageMessage(picture));
        // A 32 by 18 thumbnail and a 3000 ms duration make up the video message.
        sendAs("mentor1", c -> JMessageClient.createSingleVideoMessage(me.getAccount(), "",
                Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888), "mp4", video, "", 3000));
        Activity chat = openChat("mentor1", "李明");

        click(row(chat, 0).findViewById(R.id.chat_img2));
        Activity preview = follow();
        // Lets the preview load the picture before it is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(preview, R.id.tv_save);
        assertTrue(toast().startsWith("已成功保存至"));
        // The saved file keeps the original name with .png appended.
        assertTrue(new File(ViewBitmapUtils.getSavePath(app), "notes.jpg.png").isFile());

        click(row(chat, 1).findViewById(R.id.video));
        Activity player = follow();
        assertEquals(PlayVideoActivity.class, player.getClass());
        waitUntil(() -> shown(player, R.id.video));
        assertEquals(video.getPath(), shadowOf((VideoView) player.findViewById(R.id.video)).getVideoPath());
    }

    /** A complaint needs a text; with a type, text and a picture it reaches the server and the screens close. */
    @Test
    public void complaintWithTypeTextAndPicture() {
        me = login();
        api().mentorapply("1").blockingFirst();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A picture in the public Pictures folder for the gallery to list.
        jpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "proof.jpg"), 800, 600);
        // Settings get the mentor's server info as value_1 and the IM account as value_2.
        Activity settings = open(ApplyForSetActivity.class, new Intent(app, ApplyForSetActivity.class)
                .putExtra("value_1", api().messagementor_info("mentor1").blockingFirst()).putExtra("value_2", "mentor1"));
        click(settings, R.id.rl_complaints);
        Activity types = follow();
        RecyclerView typeList = types.findViewById(R.id.rv_complaints_type);
        assertEquals("言语辱骂", text(row(typeList, 1), R.id.tv_type));
        // Type row 1 must reach the server as type 2.
        click(row(typeList, 1));
        Intent toForm = nextStarted();
        Activity form = open(UserFeedbackActivity.class, toForm);

        click(form, R.id.tv_create);
        assertEquals("请简要描述您的问题或意见", toast());

        tap(row((RecyclerView) form.findViewById(R.id.rv_images), 0));
        Activity gallery = follow();
        GridView cells = find(gallery.getWindow().getDecorView(), GridView.class, null);
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1); // 0 is the camera
        click(find(gallery.getWindow().getDecorView(), TextView.class, "完成(1/6)"));
        assertEquals("1/6", text(form, R.id.tv_pic_number));
        ((EditText) form.findViewById(R.id.et_title)).setText("发广告骚扰");
        // Toasts are reset so toast() cannot return the earlier prompt.
        ShadowToast.reset();
        tap(form, R.id.tv_create);

        assertEquals("已投诉该用户，我们会即时处理", toast());
        JsonObject complaint = kept("complaint");
        assertEquals("mentor1", complaint.get("account").getAsString());
        assertEquals(2, complaint.get("type").getAsInt());
        assertEquals("发广告骚扰", complaint.get("content").getAsString());
        // One image address, as images are stored joined by commas.
        assertEquals(1, complaint.get("images").getAsString().split(",").length);
        assertTrue(form.isFinishing());
        // Handing the form's result to the type list finishes it as well.
        shadowOf(types).receiveResult(toForm, shadowOf(form).getResultCode(), null);
        assertTrue(types.isFinishing());
    }
}

// Stand-in for the JMessage IM SDK (cn.jpush.im): the client entry point. Every user name is a
// valid user and any password logs in; users, conversations, messages and settings live in process
// memory (model.LocalIm), so one process can log in as either side of a chat. Answers and events
// come on the main thread.
package cn.jpush.im.android.api;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.LocalIm;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    /**
     * The receiver gets the events of the user logged in now through its public
     * onEventMainThread(EventType) methods.
     */
    public static void registerEventReceiver(Object receiver) {
        LocalIm.register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        LocalIm.unregister(receiver);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        LocalIm.login(userName);
        LocalIm.answer(callback, 0, "Success");
    }

    public static void logout() {
        LocalIm.logout();
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return LocalIm.me();
    }

    public static void getUserInfo(String userName, String appKey, final GetUserInfoCallback callback) {
        final UserInfo user = LocalIm.user(userName);
        LocalIm.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success", user);
            }
        });
    }

    /** The stored conversation with userName, or null. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return LocalIm.conversation(userName, false);
    }

    public static List<Conversation> getConversationList() {
        return LocalIm.conversations();
    }

    /** Marks the chat with userName as open: its incoming messages count as read. */
    public static void enterSingleConversation(String userName, String appKey) {
        LocalIm.setOpenChat(userName);
    }

    public static void exitConversation() {
        LocalIm.setOpenChat(null);
    }

    public static Message createSingleVideoMessage(String userName, String appKey, Bitmap thumb, String format,
                                                   File videoFile, String videoName, int duration) throws IOException {
        VideoContent content = new VideoContent(thumb, format, videoFile, videoName, duration);
        return Conversation.createSingleConversation(userName, appKey).createSendMessage(content);
    }

    public static void sendMessage(Message message) {
        LocalIm.send(message);
    }

    /** Notification flags: 0 none, 1 sound, 2 vibrate, Integer.MAX_VALUE all (the default). */
    public static void setNotificationFlag(int flag) {
        LocalIm.setNotificationFlag(flag);
    }

    public static int getNotificationFlag() {
        return LocalIm.getNotificationFlag();
    }

    /** Global do-not-disturb: 1 on, 0 off. */
    public static void setNoDisturbGlobal(int noDisturb, BasicCallback callback) {
        LocalIm.setNoDisturbGlobal(noDisturb);
        LocalIm.answer(callback, 0, "Success");
    }

    public static void getNoDisturbGlobal(final IntegerCallback callback) {
        final int value = LocalIm.getNoDisturbGlobal();
        LocalIm.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success", value);
            }
        });
    }
}

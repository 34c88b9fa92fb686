// Stand-in for the JMessage IM SDK (cn.jpush.im): the in-process "IM server" behind the stand-in.
// It keeps users, each user's conversations and settings, the logged-in user and the registered
// event receivers in static memory, so one process (a test) can log in as either side of a chat.
// Results and events reach the app on the main thread through a main-looper Handler.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

public final class LocalIm {
    /** Result code for a missing file or avatar. */
    public static final int CODE_NOT_FOUND = 871404;
    /** Result code for a send while the sender is not logged in. */
    public static final int CODE_NOT_LOGGED_IN = 871300;

    /** One user's own state: conversations by peer, the open chat and the notification settings. */
    private static final class Account {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        String openChat;
        int notificationFlag = Integer.MAX_VALUE;
        int noDisturbGlobal;
        final Set<String> noDisturbUsers = new HashSet<>();
    }

    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Account> accounts = new HashMap<>();
    /** Settings read and written while nobody is logged in. */
    private static final Account nobody = new Account();
    /** Pairs of receiver and the user logged in when it registered (null: whoever is logged in). */
    private static final List<Object[]> receivers = new ArrayList<>();
    private static String current;

    private LocalIm() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void answer(final BasicCallback callback, final int code, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(code, desc);
                }
            }
        });
    }

    public static void deliverFile(final File file, final DownloadCompletionCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (file.isFile()) {
                    callback.onComplete(0, "Success", file);
                } else {
                    callback.onComplete(CODE_NOT_FOUND, "file not found: " + file, null);
                }
            }
        });
    }

    /** The user of that name, created on first mention (any name is a valid user). */
    public static UserInfo user(String userName) {
        UserInfo user = users.get(userName);
        if (user == null) {
            user = new UserInfo(userName);
            users.put(userName, user);
        }
        return user;
    }

    private static Account account(String userName) {
        if (userName == null) {
            return nobody;
        }
        Account account = accounts.get(userName);
        if (account == null) {
            account = new Account();
            accounts.put(userName, account);
        }
        return account;
    }

    public static void login(String userName) {
        user(userName);
        current = userName;
    }

    public static void logout() {
        current = null;
    }

    /** The logged-in user, or null. */
    public static UserInfo me() {
        return current == null ? null : user(current);
    }

    private static Conversation conversation(String owner, String peer, boolean create) {
        Account account = account(owner);
        Conversation conversation = account.conversations.get(peer);
        if (conversation == null && create) {
            conversation = new Conversation(owner, user(peer));
            account.conversations.put(peer, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversation with peer (created when asked); null when nobody is logged in. */
    public static Conversation conversation(String peer, boolean create) {
        return current == null ? null : conversation(current, peer, create);
    }

    /** The logged-in user's conversations, the one with the latest message first. */
    public static List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>(account(current).conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(latestTime(b), latestTime(a));
            }
        });
        return list;
    }

    private static long latestTime(Conversation conversation) {
        Message latest = conversation.getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public static void setOpenChat(String peer) {
        account(current).openChat = peer;
    }

    public static int getNotificationFlag() {
        return account(current).notificationFlag;
    }

    public static void setNotificationFlag(int flag) {
        account(current).notificationFlag = flag;
    }

    public static int getNoDisturbGlobal() {
        return account(current).noDisturbGlobal;
    }

    public static void setNoDisturbGlobal(int noDisturb) {
        account(current).noDisturbGlobal = noDisturb;
    }

    static boolean isNoDisturb(String userName) {
        return account(current).noDisturbUsers.contains(userName);
    }

    static void setNoDisturb(String userName, boolean on) {
        if (on) {
            account(current).noDisturbUsers.add(userName);
        } else {
            account(current).noDisturbUsers.remove(userName);
        }
    }

    /**
     * Sends: the message goes to send_going at once; then, on the main thread, a copy lands in the
     * receiver's conversation with the sender (unread unless the receiver has that chat open), the
     * sender's message turns send_success, its callback gets 0 and the receiver's receivers get a
     * MessageEvent. A message sent while its sender is not logged in turns send_fail instead and
     * its callback gets CODE_NOT_LOGGED_IN; sending it again later retries it.
     */
    public static void send(final Message message) {
        message.status = MessageStatus.send_going;
        final boolean loggedIn = message.fromUser.getUserName().equals(current);
        post(new Runnable() {
            @Override
            public void run() {
                if (!loggedIn) {
                    message.status = MessageStatus.send_fail;
                    if (message.onSendComplete != null) {
                        message.onSendComplete.gotResult(CODE_NOT_LOGGED_IN, "user not logged in");
                    }
                    return;
                }
                String from = message.fromUser.getUserName();
                String to = message.conversation.target.getUserName();
                Conversation theirs = conversation(to, from, true);
                Message copy = new Message(theirs, message.fromUser, message.content, message.getCreateTime(), MessageStatus.receive_success);
                theirs.messages.add(copy);
                if (!from.equals(account(to).openChat)) {
                    theirs.unreadCount++;
                }
                message.status = MessageStatus.send_success;
                if (message.onSendComplete != null) {
                    message.onSendComplete.gotResult(0, "Success");
                }
                dispatch(to, new MessageEvent(copy));
            }
        });
    }

    public static void register(Object receiver) {
        for (Object[] entry : receivers) {
            if (entry[0] == receiver) {
                return;
            }
        }
        receivers.add(new Object[]{receiver, current});
    }

    public static void unregister(Object receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i)[0] == receiver) {
                receivers.remove(i);
            }
        }
    }

    /** Calls every public onEventMainThread(X) with X matching the event on userName's receivers. */
    public static void dispatch(String userName, Object event) {
        for (Object[] entry : new ArrayList<>(receivers)) {
            String owner = (String) entry[1];
            if (!userName.equals(owner == null ? current : owner)) {
                continue;
            }
            for (Method method : entry[0].getClass().getMethods()) {
                if (method.getName().equals("onEventMainThread") && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(entry[0], event);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}

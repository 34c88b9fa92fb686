// Stand-in for the JMessage IM SDK (cn.jpush.im): one user's single chat with another user, with
// its messages (oldest first) and unread count, kept in process memory.
package cn.jpush.im.android.api.model;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.MessageStatus;

public class Conversation {
    final String owner;
    final UserInfo target;
    final List<Message> messages = new ArrayList<>();
    int unreadCount;

    Conversation(String owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's conversation with userName, created if new; null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return LocalIm.conversation(userName, true);
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** A new outgoing message of this conversation, stored at once with status created. */
    public Message createSendMessage(MessageContent content) {
        Message message = new Message(this, LocalIm.user(owner), content, System.currentTimeMillis(), MessageStatus.created);
        messages.add(message);
        return message;
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    public Message createSendVoiceMessage(File voiceFile, int duration) throws FileNotFoundException {
        return createSendMessage(new VoiceContent(voiceFile, duration));
    }

    public Message createSendImageMessage(File imageFile) throws FileNotFoundException {
        return createSendMessage(new ImageContent(imageFile));
    }

    public Message createSendCustomMessage(Map<String, String> values) {
        return createSendMessage(new CustomContent(values));
    }

    public void resetUnreadCount() {
        unreadCount = 0;
    }

    public int getUnReadMsgCnt() {
        return unreadCount;
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}

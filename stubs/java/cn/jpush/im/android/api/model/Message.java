// Stand-in for the JMessage IM SDK (cn.jpush.im): one message of a single chat, as stored in one
// user's conversation. Sending puts a copy into the receiver's conversation (see LocalIm.send).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    final Conversation conversation;
    final UserInfo fromUser;
    final MessageContent content;
    private final long createTime;
    MessageStatus status;
    BasicCallback onSendComplete;

    Message(Conversation conversation, UserInfo fromUser, MessageContent content, long createTime, MessageStatus status) {
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = content;
        this.createTime = createTime;
        this.status = status;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageContent getContent() {
        return content;
    }

    /** User name of the sender. */
    public String getFromID() {
        return fromUser.getUserName();
    }

    /** Display name of the sender (users have no nickname here, so the user name). */
    public String getFromName() {
        return fromUser.getUserName();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** The peer of the conversation that holds this message (a UserInfo). */
    public Object getTargetInfo() {
        return conversation.target;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendComplete = callback;
    }
}

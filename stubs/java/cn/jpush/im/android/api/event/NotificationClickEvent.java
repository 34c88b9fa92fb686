// Stand-in for the JMessage IM SDK (cn.jpush.im): the user tapped an IM notification. The stand-in
// posts no notifications, so it never sends this event; the type is here for the app's handler.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

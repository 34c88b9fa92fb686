// Stand-in for the JMessage IM SDK (cn.jpush.im): group event notice content. The app has single
// chats only, so no path of the stand-in creates it; the type is here for the chat screen's handler.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {
    public enum EventNotificationType {
        group_member_added
    }

    private final EventNotificationType eventNotificationType;

    public EventNotificationContent(EventNotificationType eventNotificationType) {
        this.eventNotificationType = eventNotificationType;
    }

    public EventNotificationType getEventNotificationType() {
        return eventNotificationType;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.eventNotification;
    }
}

// Stand-in for the JMessage IM SDK (cn.jpush.im): kind of a message's content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, video, custom, file, location, prompt, eventNotification, unknown, fallback
}

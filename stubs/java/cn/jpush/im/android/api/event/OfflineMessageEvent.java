// Stand-in for the JMessage IM SDK (cn.jpush.im): messages received while offline. The stand-in
// delivers every message live, so it never sends this event; the type is here for the app's handler.
package cn.jpush.im.android.api.event;

public class OfflineMessageEvent {
}

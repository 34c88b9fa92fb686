// Stand-in for the JMessage IM SDK (cn.jpush.im): life of a message, from created through sending
// to sent (or failed) on the sender's side, and received on the receiver's side.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_success
}

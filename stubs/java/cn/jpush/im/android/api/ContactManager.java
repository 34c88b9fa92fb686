// Stand-in for the JMessage IM SDK (cn.jpush.im): contact (friend) requests. An invitation reaches
// the invited user's event receivers as a ContactNotifyEvent of type invite_received.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.api.model.LocalIm;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class ContactManager {

    public static void sendInvitationRequest(final String targetUserName, final String appKey, final String reason,
                                             final BasicCallback callback) {
        UserInfo me = LocalIm.me();
        final String from = me == null ? null : me.getUserName();
        LocalIm.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
                LocalIm.dispatch(targetUserName, new ContactNotifyEvent(ContactNotifyEvent.Type.invite_received, reason, from, appKey));
            }
        });
    }
}

// Stand-in for the JMessage IM SDK (cn.jpush.im): an IM user. Users live in process memory
// (LocalIm); they have a user name and no avatar (the app never uploads one).
package cn.jpush.im.android.api.model;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.api.BasicCallback;

public class UserInfo {
    private final String userName;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** Avatar media id; null, since no user of the stand-in has an avatar. */
    public String getAvatar() {
        return null;
    }

    /** Local avatar file; null, since no user of the stand-in has an avatar. */
    public File getAvatarFile() {
        return null;
    }

    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        LocalIm.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(LocalIm.CODE_NOT_FOUND, "user has no avatar", null);
            }
        });
    }

    /** 1 when the logged-in user muted this user, else 0. */
    public int getNoDisturb() {
        return LocalIm.isNoDisturb(userName) ? 1 : 0;
    }

    public void setNoDisturb(int noDisturb, final BasicCallback callback) {
        LocalIm.setNoDisturb(userName, noDisturb == 1);
        LocalIm.answer(callback, 0, "Success");
    }
}

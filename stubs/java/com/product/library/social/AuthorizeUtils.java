// Stand-in for the social share and sign-in library (com.product.library.social): WeChat sign-in. A
// sign-in service can't be reached here, so authWechat() answers at once with a local WeChat user
// whose profile comes from system properties: wechat.unionid (default "local-unionid"),
// wechat.openid (default "local-openid"), wechat.nickname (default "local-wechat-user"),
// wechat.headimgurl (default ""), wechat.sex (default "0").
package com.product.library.social;

import android.app.Activity;

public class AuthorizeUtils {

    public interface AuthorizeListener {
        void onComplete(AuthorizeUser user);

        void onError();
    }

    private AuthorizeListener listener;

    public AuthorizeUtils(Activity activity, AuthorizeListener listener) {
        this.listener = listener;
    }

    public void setAuthorizeListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    public void authWechat() {
        String nickname = System.getProperty("wechat.nickname", "local-wechat-user");
        AuthorizeUser user = new AuthorizeUser(nickname, "TENCENT_WEI_XIN",
                System.getProperty("wechat.unionid", "local-unionid"),
                System.getProperty("wechat.openid", "local-openid"),
                System.getProperty("wechat.headimgurl", ""),
                nickname,
                System.getProperty("wechat.sex", "0"));
        if (listener != null) {
            listener.onComplete(user);
        }
    }
}

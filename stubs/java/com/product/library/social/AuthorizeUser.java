// Stand-in for the social share and sign-in library (com.product.library.social): the profile a WeChat
// sign-in answers with.
package com.product.library.social;

public class AuthorizeUser {
    private final String username;
    private final String plat_form;
    private final String unionid;
    private final String openid;
    private final String headimgurl;
    private final String nickname;
    private final String sex;

    public AuthorizeUser(String username, String plat_form, String unionid, String openid, String headimgurl,
                         String nickname, String sex) {
        this.username = username;
        this.plat_form = plat_form;
        this.unionid = unionid;
        this.openid = openid;
        this.headimgurl = headimgurl;
        this.nickname = nickname;
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    /** "TENCENT_WEI_XIN" for WeChat. */
    public String getPlat_form() {
        return plat_form;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    /** WeChat's code: "1" male, "2" female, "0" unknown. */
    public String getSex() {
        return sex;
    }
}

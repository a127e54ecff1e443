package com.elrabex.caikerr;

/**
 * A user as the server describes it; the session keeps it as JSON (SessionPrefs.getUserInfo).
 */
public class UserInfoBean$ReInfoBean {
    private String id;
    private String nickname;
    private String avatar;
    private String cover_url;
    private String login_token;
    private String im_accid;
    private String im_token;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getLogin_token() {
        return login_token;
    }

    public String getIm_accid() {
        return im_accid;
    }

    public String getIm_token() {
        return im_token;
    }
}

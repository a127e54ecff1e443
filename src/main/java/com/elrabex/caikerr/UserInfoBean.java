package com.elrabex.caikerr;

/**
 * The login and register answer: re_st and the signed-in user.
 */
public class UserInfoBean {
    private ReInfoBean re_info;

    public ReInfoBean getRe_info() {
        return re_info;
    }

    /**
     * A user as the server describes it; the session keeps it as JSON (SessionPrefs.getUserInfo).
     */
    public static class ReInfoBean {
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
}

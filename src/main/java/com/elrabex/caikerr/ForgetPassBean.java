/*
 * Holds the two values parsed from re_info of the forgot-password answer, read only through
 * getters.
 */
package com.elrabex.caikerr;

/**
 * The forgot-password answer: the user and the sign that the reset step sends back.
 */
public class ForgetPassBean {
    private ReInfoBean re_info;

    public ReInfoBean getRe_info() {
        return re_info;
    }

    public static class ReInfoBean {
        private String forgot_uid;
        /**
         * Sent back unchanged, together with forgot_uid, by ApiClient.resetPassword.
         */
        private String forgot_sign;

        public String getForgot_uid() {
            return forgot_uid;
        }

        public String getForgot_sign() {
            return forgot_sign;
        }
    }
}

/*
 * Serializable holder for a status value, an info text, two URL strings and a nested
 * OtherParamBean with one more URL string. Its plain getters and setters store any value, null
 * included, without checks.
 */
package com.elrabex.caikerr;

import java.io.Serializable;

public class BaseUrlBean implements Serializable {

    private String re_st;
    private String re_info;
    private String url;
    private String h5_url;
    private OtherParamBean other_param;

    public String getRe_st() {
        return re_st;
    }

    public void setRe_st(String re_st) {
        this.re_st = re_st;
    }

    public String getRe_info() {
        return re_info;
    }

    public void setRe_info(String re_info) {
        this.re_info = re_info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public OtherParamBean getOther_param() {
        return other_param;
    }

    public void setOther_param(OtherParamBean other_param) {
        this.other_param = other_param;
    }

    /**
     * Also Serializable, so serializing the outer bean does not fail on this field when it is set.
     */
    public static class OtherParamBean implements Serializable {

        private String res_url;

        public String getRes_url() {
            return res_url;
        }

        public void setRes_url(String res_url) {
            this.res_url = res_url;
        }
    }
}

package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * Serializable bean with plain getters and setters. Every field stays null until it is set, so
 * callers check before use.
 */
public class BaseUrlBean implements Serializable {

    private String re_st;
    private String re_info;
    private String url;
    private String h5_url;
    /**
     * The nested bean is its own top-level class, whose name contains a dollar sign.
     */
    private BaseUrlBean$OtherParamBean other_param;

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

    public BaseUrlBean$OtherParamBean getOther_param() {
        return other_param;
    }

    public void setOther_param(BaseUrlBean$OtherParamBean other_param) {
        this.other_param = other_param;
    }


}

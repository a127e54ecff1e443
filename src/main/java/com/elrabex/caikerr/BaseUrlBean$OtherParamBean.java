package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a serialized BaseUrlBean. It holds a single resource URL
 * string.
 */
public class BaseUrlBean$OtherParamBean implements Serializable {

    private String res_url;

    public String getRes_url() {
        return res_url;
    }

    public void setRes_url(String res_url) {
        this.res_url = res_url;
    }
}

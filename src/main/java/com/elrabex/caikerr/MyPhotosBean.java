package com.elrabex.caikerr;

import java.util.List;

/**
 * The album answer: one page of a user's posts, newest first.
 */
public class MyPhotosBean {
    private List<MyPhotosBean$ReInfoBean> re_info;

    public List<MyPhotosBean$ReInfoBean> getRe_info() {
        return re_info;
    }
}

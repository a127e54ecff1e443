package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * 返回h5的参数
 */
public class UserProtocolActivity$H5PicherInfo implements Serializable {

    /**
     * Public fields mirror the keys getSignApp writes, except other_param.
     */
    public String version_code;
    public String random_cipher;
    public String time_stamp;
    public String device;
    public String domain_name;
    public String accept_language;
    public int type;
    /**
     * Keeps a reference to the activity for as long as this object lives.
     */
    final UserProtocolActivity activity;

    public UserProtocolActivity$H5PicherInfo(UserProtocolActivity activity) {
        this.activity = activity;
    }
}

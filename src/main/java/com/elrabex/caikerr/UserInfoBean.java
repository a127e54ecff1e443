package com.elrabex.caikerr;

/**
 * The login and register answer: re_st and the signed-in user.
 */
public class UserInfoBean {
    private UserInfoBean$ReInfoBean re_info;

    public UserInfoBean$ReInfoBean getRe_info() {
        return re_info;
    }
}

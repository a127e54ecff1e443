package com.elrabex.caikerr;

/**
 * The answer handed to the page: status/info from MainActivity, re_st/re_info from
 * UserProtocolActivity. Gson leaves out the pair that is not set.
 */
public class StatusInfoBean {
    public String status;
    public String info;
    public String re_st;
    public Object re_info;
}

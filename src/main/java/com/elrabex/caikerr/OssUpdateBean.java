package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * Serializable holder with a re_st status, re_info details and a url string.
 */
public class OssUpdateBean implements Serializable {

  private String re_st;
  private OssUpdateBean$ReInfoBean re_info;
  private String url;

  public String getRe_st() {
    return re_st;
  }

  public void setRe_st(String re_st) {
    this.re_st = re_st;
  }

  public OssUpdateBean$ReInfoBean getRe_info() {
    return re_info;
  }

  public void setRe_info(OssUpdateBean$ReInfoBean re_info) {
    this.re_info = re_info;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}

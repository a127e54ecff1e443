package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * Holds AccessKeyId, AccessKeySecret, SecurityToken, and Expiration as an unparsed String. Being
 * Serializable, the secret is carried in any serialized copy of the bean.
 */
public class OssUpdateBean$ReInfoBean$CredentialsBean implements Serializable {

  private String AccessKeySecret;
  private String Expiration;
  private String SecurityToken;
  private String AccessKeyId;

  public String getAccessKeySecret() {
    return AccessKeySecret;
  }

  public void setAccessKeySecret(String AccessKeySecret) {
    this.AccessKeySecret = AccessKeySecret;
  }

  public String getAccessKeyId() {
    return AccessKeyId;
  }

  public void setAccessKeyId(String AccessKeyId) {
    this.AccessKeyId = AccessKeyId;
  }

  public String getExpiration() {
    return Expiration;
  }

  public void setExpiration(String Expiration) {
    this.Expiration = Expiration;
  }

  public String getSecurityToken() {
    return SecurityToken;
  }

  public void setSecurityToken(String SecurityToken) {
    this.SecurityToken = SecurityToken;
  }
}

/*
 * Serializable holder for a response with a status string re_st, a url and a nested re_info
 * object. re_info carries a request id, a region id, an endpoint, an assumed-role object with id
 * and Arn, and a credentials object with access key id, key secret, security token and expiration,
 * all held as strings. Each class has only fields with matching getters and setters and no checks,
 * so any field not set is null.
 */
package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * This class and each nested class implement Serializable, so a whole instance, credentials
 * included, can pass through Java serialization, for example as an Intent extra.
 */
public class OssUpdateBean implements Serializable {

  private String re_st;
  private ReInfoBean re_info;
  private String url;

  public String getRe_st() {
    return re_st;
  }

  public void setRe_st(String re_st) {
    this.re_st = re_st;
  }

  public ReInfoBean getRe_info() {
    return re_info;
  }

  public void setRe_info(ReInfoBean re_info) {
    this.re_info = re_info;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public static class ReInfoBean implements Serializable {

    private String RequestId;
    private AssumedRoleUserBean AssumedRoleUser;
    private CredentialsBean Credentials;
    private String region_id;
    private String endpoint;

    public String getRequestId() {
      return RequestId;
    }

    public void setRequestId(String RequestId) {
      this.RequestId = RequestId;
    }

    public AssumedRoleUserBean getAssumedRoleUser() {
      return AssumedRoleUser;
    }

    public void setAssumedRoleUser(
        AssumedRoleUserBean AssumedRoleUser) {
      this.AssumedRoleUser = AssumedRoleUser;
    }

    public CredentialsBean getCredentials() {
      return Credentials;
    }

    public void setCredentials(CredentialsBean Credentials) {
      this.Credentials = Credentials;
    }

    public String getRegion_id() {
      return region_id;
    }

    public void setRegion_id(String region_id) {
      this.region_id = region_id;
    }

    public String getEndpoint() {
      return endpoint;
    }

    public void setEndpoint(String endpoint) {
      this.endpoint = endpoint;
    }

    public static class AssumedRoleUserBean implements Serializable {

      private String AssumedRoleId;
      private String Arn;

      public String getAssumedRoleId() {
        return AssumedRoleId;
      }

      public void setAssumedRoleId(String AssumedRoleId) {
        this.AssumedRoleId = AssumedRoleId;
      }

      public String getArn() {
        return Arn;
      }

      public void setArn(String Arn) {
        this.Arn = Arn;
      }
    }

    public static class CredentialsBean implements Serializable {

      /**
       * These values sit in plain fields that are part of serialization, so any serialized copy of
       * the bean carries the secret and the token too.
       */
      private String AccessKeySecret;
      /**
       * Kept as the raw string; nothing here parses or compares it, so deciding when the
       * credentials are out of date is left to the caller.
       */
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
  }
}

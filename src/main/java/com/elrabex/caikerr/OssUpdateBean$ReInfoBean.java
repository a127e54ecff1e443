package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * The contents of OssUpdateBean.re_info: RequestId, the assumed-role user, the credentials,
 * region_id and endpoint. The nested beans are Serializable too, so the whole tree serializes
 * together. Any field is null until set.
 */
public class OssUpdateBean$ReInfoBean implements Serializable {

  private String RequestId;
  private OssUpdateBean$ReInfoBean$AssumedRoleUserBean AssumedRoleUser;
  private OssUpdateBean$ReInfoBean$CredentialsBean Credentials;
  private String region_id;
  private String endpoint;

  public String getRequestId() {
    return RequestId;
  }

  public void setRequestId(String RequestId) {
    this.RequestId = RequestId;
  }

  public OssUpdateBean$ReInfoBean$AssumedRoleUserBean getAssumedRoleUser() {
    return AssumedRoleUser;
  }

  public void setAssumedRoleUser(
      OssUpdateBean$ReInfoBean$AssumedRoleUserBean AssumedRoleUser) {
    this.AssumedRoleUser = AssumedRoleUser;
  }

  public OssUpdateBean$ReInfoBean$CredentialsBean getCredentials() {
    return Credentials;
  }

  public void setCredentials(OssUpdateBean$ReInfoBean$CredentialsBean Credentials) {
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
}

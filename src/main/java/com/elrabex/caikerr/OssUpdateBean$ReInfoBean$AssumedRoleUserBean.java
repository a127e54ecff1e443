package com.elrabex.caikerr;

import java.io.Serializable;

/**
 * Holds AssumedRoleId and Arn. The capitalised field names stay as they are and match the getters.
 */
public class OssUpdateBean$ReInfoBean$AssumedRoleUserBean implements Serializable {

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

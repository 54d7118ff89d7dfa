/*
 * Holds a customer's workgroup identifiers and names, built either directly or from a JSON object
 * by fromJson. Only workgroupName can change after construction, through its setter; the other
 * three fields have no setter.
 */
package com.welsafen.mobile.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerWorkgroup {

  String customerId;
  String workgroupId;
  String workgroupName;
  String displayName;

  public CustomerWorkgroup(String customerId, String workgroupId, String workgroupName, String displayName) {
    this.customerId = customerId;
    this.workgroupId = workgroupId;
    this.workgroupName = workgroupName;
    this.displayName = displayName;
  }

  /**
   * Every key is read with getString, so a missing key throws JSONException and no partial object
   * is returned.
   */
  public static CustomerWorkgroup fromJson(JSONObject object) throws JSONException {
    String customerId = object.getString("customerId");
    String workgroupId = object.getString("workgroupId");
    String workgroupName = object.getString("workgroupName");
    String displayName = object.getString("displayName");
    return new CustomerWorkgroup(customerId, workgroupId, workgroupName, displayName);
  }

  public String getCustomerId() {
    return customerId;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getWorkgroupId() {
    return workgroupId;
  }

  public String getWorkgroupName() {
    return workgroupName;
  }

  public void setWorkgroupName(String workgroupName) {
    this.workgroupName = workgroupName;
  }
}

/*
 * Holds one user's workgroup details: domain and display name, user type, login event id,
 * username, workgroup id, numeric uid and four feature flags. parse builds it from a JSON object
 * split into workgroupAttributes and deviceAttributes. Through the Parceler library, its
 * Parcelable wrapper reads the package-visible fields directly. Nothing changes after
 * construction, since there are no setters.
 */
package com.welsafen.mobile.api.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel public class WorkgroupInfo {

  String domain;
  String displayName;
  String userType;
  String loginEventId;
  String username;
  String workgroupId;
  long uid;
  boolean showMyPivate;
  boolean showAllPrivate;
  boolean isPaidAcc;
  boolean allowThirdPartyAppAccess;

  public WorkgroupInfo(String domain, String displayName, String userType, String loginEventId, String username, String workgroupId, long uid, boolean showMyPivate, boolean showAllPrivate, boolean isPaidAcc, boolean allowThirdPartyAppAccess) {
    this.domain = domain;
    this.displayName = displayName;
    this.userType = userType;
    this.loginEventId = loginEventId;
    this.username = username;
    this.workgroupId = workgroupId;
    this.uid = uid;
    this.showMyPivate = showMyPivate;
    this.showAllPrivate = showAllPrivate;
    this.isPaidAcc = isPaidAcc;
    this.allowThirdPartyAppAccess = allowThirdPartyAppAccess;
  }

  /**
   * Both nested objects are required, as is every key read with getString, getLong or getBoolean.
   * A missing one throws JSONException, and no object is built.
   */
  public static WorkgroupInfo parse(JSONObject jsonObject) throws JSONException {
    JSONObject workgroupAttributes = jsonObject.getJSONObject("workgroupAttributes");
    JSONObject deviceAttributes = jsonObject.getJSONObject("deviceAttributes");
    String domain = workgroupAttributes.getString("egyteDomain");
    // When the domainDisplayName key is absent, displayName falls back to the domain value read
    // just before it.
    String displayName = workgroupAttributes.optString("domainDisplayName", domain);
    String userType = workgroupAttributes.getString("userType");
    String loginEventId = workgroupAttributes.optString("loginEventId");
    String username = deviceAttributes.getString("username");
    String workgroupId = deviceAttributes.getString("workgroupId");
    long uid = deviceAttributes.getLong("uid");
    boolean showMyPivate = workgroupAttributes.getBoolean("myPrivateFolderEnabled");
    boolean showAllPivate = workgroupAttributes.getBoolean("allPrivateFoldersEnabled");
    boolean isPaidAcc = workgroupAttributes.getBoolean("isPaidAccount");
    // Defaults to true when the key is absent, so third-party access stays allowed unless the JSON
    // turns it off.
    boolean thirdAppAccAllowed = workgroupAttributes.optBoolean("allowThirdPartyAppAccess", true);
    return new WorkgroupInfo(domain, displayName, userType, loginEventId, username, workgroupId, uid, showMyPivate, showAllPivate, isPaidAcc, thirdAppAccAllowed);
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getDomain() {
    return domain;
  }

  public String getLoginEventId() {
    return loginEventId;
  }

  public long getUid() {
    return uid;
  }

  public String getUserType() {
    return userType;
  }

  public String getUsername() {
    return username;
  }

  public String getWorkgroupId() {
    return workgroupId;
  }

  public boolean isPaidAcc() {
    return isPaidAcc;
  }

  public boolean isShowAllPrivate() {
    return showAllPrivate;
  }

  public boolean isShowMyPivate() {
    return showMyPivate;
  }

  public boolean isThirdPartyAppAccessAllowed() {
    return allowThirdPartyAppAccess;
  }
}

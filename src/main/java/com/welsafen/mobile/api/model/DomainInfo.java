/*
 * Describes one workgroup domain for the Parceler library. parse maps a JSON object onto four
 * strings, and the getters derive a host, a java.net.URL and an SSO address from the stored base
 * url. Instances sort by their file server label.
 */
package com.welsafen.mobile.api.model;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel public class DomainInfo implements Comparable<DomainInfo> {
  String name;
  String fileServerLabel;
  String url;
  String ssoPath;

  public DomainInfo(String name, String fileServerLabel, String url, String ssoUrl) {
    this.name = name;
    this.fileServerLabel = fileServerLabel;
    this.url = url;
    this.ssoPath = ssoUrl;
  }

  public static DomainInfo parse(JSONObject json) throws JSONException {
    String name = json.getString("workgroupName");
    String displayName = json.getString("workgroupDisplayName");
    String workgroupUrl = json.getString("workgroupUrl");
    String url = "https://" + workgroupUrl;
    JSONObject linkedResources = json.getJSONObject("_self").optJSONObject("linkedResources");
    String ssoUrl = null;
    if (linkedResources != null) {
      ssoUrl = unwrapUrl(linkedResources, "sso");
    }
    return new DomainInfo(name, displayName, url, ssoUrl);
  }

  private static String unwrapUrl(JSONObject linkedResources, String key) throws JSONException {
    JSONObject resource = linkedResources.optJSONObject(key);
    String ssoUrl = null;
    if (resource != null) {
      ssoUrl = resource.optString("url");
    }
    return ssoUrl;
  }

  public String getFileServerLabel() {
    return fileServerLabel;
  }

  public String getHost() {
    return getUrlAsUrl().getHost();
  }

  public String getName() {
    return name;
  }

  public String getSsoUrl() {
    // With an ssoPath of "/sso", the result is the base url followed directly by "/sso". No slash
    // is added or removed between the two parts.
    if (ssoPath == null) return null;
    return url + ssoPath;
  }

  public String getUrl() {
    return url;
  }

  public URL getUrlAsUrl() {
    try {
      return new URL(getUrl());
    } catch (MalformedURLException e) {
      // Wraps the checked MalformedURLException in an unchecked exception, which getHost passes on
      // as well.
      throw new RuntimeException(e);
    }
  }

  @Override
  public int compareTo(DomainInfo another) {
    return fileServerLabel.compareTo(another.fileServerLabel);
  }
}

/*
 * Immutable holder for one token string, which its Parcelable wrapper reads through
 * getAccessToken.
 */
package com.welsafen.mobile.api.model;

import org.parceler.Parcel;

@Parcel public class AccessToken {
  final String accessToken;

  public AccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getAccessToken() {
    return accessToken;
  }
}

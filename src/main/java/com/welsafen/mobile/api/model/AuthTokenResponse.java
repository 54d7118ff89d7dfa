package com.welsafen.mobile.api.model;

/**
 * The linked-domain token answer: the user name and the access token (AuthTokenConverterFactory).
 */
public class AuthTokenResponse {
  private final String username;
  private final String accessToken;

  public AuthTokenResponse(String username, String accessToken) {
    this.username = username;
    this.accessToken = accessToken;
  }

  public String getUsername() {
    return username;
  }

  public String getAccessToken() {
    return accessToken;
  }
}

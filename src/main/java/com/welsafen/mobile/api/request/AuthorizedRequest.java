/*
 * Adds an OAuth-style Authorization header, built from the access token given at construction, to
 * the headers BaseRequest produces. Subclasses still supply the URL.
 */
package com.welsafen.mobile.api.request;

import okhttp3.Headers;

public abstract class AuthorizedRequest extends BaseRequest {

  protected final String accessToken;

  public AuthorizedRequest(String baseUrl, String accessToken) {
    super(baseUrl, null);
    this.accessToken = accessToken;
  }

  public AuthorizedRequest(String baseUrl, String accessToken, Object tag) {
    super(baseUrl, tag);
    this.accessToken = accessToken;
  }

  @Override
  public Headers getHeaders() {
    // Starts from the base headers, so a Content-Type from getContentType is kept beside the
    // Authorization header.
    Headers.Builder builder = super.getHeaders().newBuilder();
    return builder.add("Authorization", "OAUTH oauth_token=" + accessToken + ",oauth_version=2.0").build();
  }
}

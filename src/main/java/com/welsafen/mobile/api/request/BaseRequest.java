/*
 * Describes an OkHttp request through overridable hooks. build first calls onPreBuild, then
 * collects the URL, tag, method, body and headers from the getters into one Request. The defaults
 * give a GET with no body and a Content-Type header only when getContentType is non-null.
 */
package com.welsafen.mobile.api.request;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseRequest {

  protected final String baseUrl;

  protected final Object tag;

  public BaseRequest(String baseUrl, Object tag) {
    this.baseUrl = baseUrl;
    this.tag = tag;
  }

  /**
   * Invoked right before the request is created by the builder.
   */
  public void onPreBuild() {
  }

  public Request build() {
    onPreBuild();
    return new Request.Builder()
      .url(getUrl())
      .tag(getTag())
      .method(getMethod(), getBody())
      .headers(getHeaders())
      .build();
  }

  public abstract String getUrl();

  public Object getTag() {
    return tag;
  }

  /**
   * @return the request body
   */
  public RequestBody getBody() {
    return null;
  }

  public String getContentType() {
    return null;
  }

  public Headers getHeaders() {
    String contentType = getContentType();
    Headers.Builder builder = new Headers.Builder();
    if(contentType != null) {
      builder.add("Content-Type", contentType);
    }
    return builder.build();
  }

  public String getMethod() {
    return "GET";
  }
}

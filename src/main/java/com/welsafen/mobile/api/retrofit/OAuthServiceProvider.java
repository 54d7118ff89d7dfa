/*
 * Singleton that caches an OAuthApi for the last base URL passed in and builds a fresh client only
 * when the URL changes. Unlike the other providers shown, it adds no token or logout interceptor.
 */
package com.welsafen.mobile.api.retrofit;

import java.net.URL;

import app.network.calls.HttpClientHolder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import com.welsafen.mobile.api.converters.AccessTokenConverterFactory;
import com.welsafen.mobile.api.converters.AuthCodeConverterFactory;
import com.welsafen.mobile.api.converters.FileStoreListConverterFactory;

public final class OAuthServiceProvider {

  private static final OAuthServiceProvider instance = new OAuthServiceProvider();

  public static OAuthServiceProvider getInstance() {
    return instance;
  }

  private OAuthApi service;

  private URL currentUrl;

  public synchronized OAuthApi getService(URL url) {
    // currentUrl is read only once service exists, so the first call does not dereference a null
    // field. The url argument itself must be non-null.
    if(service == null || !currentUrl.equals(url)) {
      final OkHttpClient.Builder builder = HttpClientHolder.get().newBuilder();
      service = new Retrofit.Builder()
        .baseUrl(url.toString())
        .addConverterFactory(new AuthCodeConverterFactory())
        .addConverterFactory(new AccessTokenConverterFactory())
        .addConverterFactory(new FileStoreListConverterFactory())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(builder.build())
        .build()
        .create(OAuthApi.class);
      // Set after the build, so a build that throws leaves both cached fields as they were.
      this.currentUrl = url;
    }
    return service;
  }
}

/*
 * Singleton that caches a WorkgroupApi keyed by base URL and access token, and rebuilds the client
 * whenever either one changes. Each call first points the shared logout interceptor at the current
 * legacy user. That interceptor therefore follows user changes even when the cached service is
 * returned.
 */
package com.welsafen.mobile.api.retrofit;

import com.welsafen.mobile.api.LogoutInterceptor;
import com.welsafen.mobile.api.converters.FileStoreListConverterFactory;
import com.welsafen.mobile.api.converters.WorkgroupConverterFactory;
import com.welsafen.mobile.koin.ServiceLocator;

import java.net.URL;

import app.network.calls.HttpClientHolder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class TokenServiceProvider {

  private static final TokenServiceProvider instance = new TokenServiceProvider();

  public static TokenServiceProvider getInstance() {
    return instance;
  }

  private WorkgroupApi service;

  private URL currentUrl;

  private String currentAccessToken;

  private LogoutInterceptor logoutInterceptor = new LogoutInterceptor(null);

  public synchronized WorkgroupApi getService(URL url, String accessToken) {
    logoutInterceptor.setCurrentUser(ServiceLocator.getLegacyUserManager().current());
    if(service == null || !currentUrl.equals(url)
        || !(currentAccessToken == null ? accessToken == null : currentAccessToken.equals(accessToken))) {
      OkHttpClient.Builder builder = HttpClientHolder.get().newBuilder();
      builder.interceptors().add(new AccessTokenInterceptor(accessToken));
      builder.interceptors().add(logoutInterceptor);
      service = new Retrofit.Builder()
        .baseUrl(url.toString())
        .addConverterFactory(new FileStoreListConverterFactory())
        .addConverterFactory(new WorkgroupConverterFactory())
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(builder.build())
        .build()
        .create(WorkgroupApi.class);
      this.currentUrl = url;
      this.currentAccessToken = accessToken;
    }
    return service;
  }
}

/*
 * Singleton that lends out a FileApi for the storage host and rebuilds it only when the URL or
 * access token changes. Explicit arguments take precedence, and any null argument is filled from
 * CfsUrls. Every call also points the one shared logout interceptor at the current legacy user,
 * even when the cached service is returned unchanged.
 */
package com.welsafen.mobile.api.retrofit;

import android.content.Context;
import android.util.Pair;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import app.cfs.CfsUrls;
import app.network.calls.HttpClientHolder;
import com.welsafen.mobile.api.LogoutInterceptor;
import com.welsafen.mobile.api.converters.FileUploadConverterFactory;
import com.welsafen.mobile.api.converters.JsonObjectConverterFactory;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.user.User2;

public final class FileServiceProvider {

  private static final FileServiceProvider instance = new FileServiceProvider();

  public static FileServiceProvider getInstance() {
    return instance;
  }

  private FileApi service;

  private String url;

  private String token;

  /**
   * Created once and reused across rebuilds, so each setCurrentUser call changes the user seen by
   * every client built here.
   */
  private LogoutInterceptor logoutInterceptor = new LogoutInterceptor(null);

  public synchronized FileApi fetchService(Context context, User2 user) {
    Pair<String, String> urlAndToken = CfsUrls.getCfsUrlAndAccessToken();
    return getService(urlAndToken.first, urlAndToken.second);
  }

  public synchronized FileApi getService() {

    return getService(null, null);
  }

  public synchronized FileApi getService(String currentUrl, String currentAccessToken) {
    Pair<String, String> urlAndToken = CfsUrls.getCfsUrlAndAccessToken();
    if(currentUrl == null) {
      currentUrl = urlAndToken.first;
    }
    if(currentAccessToken == null) {
      currentAccessToken = urlAndToken.second;
    }
    logoutInterceptor.setCurrentUser(ServiceLocator.getLegacyUserManager().current());
    // Same fallback as the app catalogue provider: a null URL or that one exact value becomes a
    // fixed base URL.
    if(currentUrl == null || "https://.storage.example".equals(currentUrl)) {
      currentUrl = "https://9e07920c-6639-45e8-b378-7b6cd3f0d24f.b3370838-157b-480a-8d8f-4c3e5265e67c";
    }
    if(service == null || !currentUrl.equals(this.url) || !Objects.equals(currentAccessToken, this.token)) {
      this.url = currentUrl;
      this.token = currentAccessToken;
      final OkHttpClient.Builder builder = HttpClientHolder.get().newBuilder();
      // In OkHttp a zero timeout means no limit, so long uploads and streamed downloads are not
      // cut off by read or write timeouts.
      builder.readTimeout(0, TimeUnit.MILLISECONDS);
      builder.writeTimeout(0, TimeUnit.MILLISECONDS);
      // Uses the token captured at rebuild time. A later token change builds a new client instead
      // of altering this one.
      builder.interceptors().add(new AccessTokenInterceptor(token));
      builder.interceptors().add(logoutInterceptor);
      service = new Retrofit.Builder()
        .baseUrl(this.url)
        .addConverterFactory(new FileUploadConverterFactory())
        .addConverterFactory(new JsonObjectConverterFactory())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(builder.build())
        .build()
        .create(FileApi.class);
    }
    return service;
  }
}

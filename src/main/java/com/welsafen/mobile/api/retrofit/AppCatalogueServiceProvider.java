/*
 * Singleton that lends out an AppCatalogueApi bound to the storage URL and access token currently
 * reported by CfsUrls. Each getService call reads that pair and rebuilds the OkHttp client and
 * Retrofit service only when the URL or token differs from the cached pair. Callers therefore get
 * a service that matches the latest values by asking again rather than keeping an old reference.
 * The method is synchronized to guard the three cached fields.
 */
package com.welsafen.mobile.api.retrofit;

import android.util.Pair;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import app.cfs.CfsUrls;
import app.network.calls.HttpClientHolder;
import com.welsafen.mobile.api.converters.TokenConverterFactory;
import com.welsafen.mobile.koin.ServiceLocator;

public final class AppCatalogueServiceProvider {

  private static final AppCatalogueServiceProvider instance = new AppCatalogueServiceProvider();

  public static AppCatalogueServiceProvider getInstance() {
    return instance;
  }

  private AppCatalogueApi service;
  private String url;
  private String token;

  public synchronized AppCatalogueApi getService() {
    Pair<String, String> cfsUrlAndAccessToken = CfsUrls.getCfsUrlAndAccessToken();
    String url = cfsUrlAndAccessToken.first;
    String accessToken = cfsUrlAndAccessToken.second;
    // A null URL, or that one exact value, is replaced by a fixed fallback base URL, so Retrofit
    // always receives a URL.
    if(url == null || "https://.storage.example".equals(url)) {
      url = "https://9e07920c-6639-45e8-b378-7b6cd3f0d24f.b3370838-157b-480a-8d8f-4c3e5265e67c";
    }

    // Objects.equals lets a cached null token match a new null token without a rebuild.
    if(service == null || !url.equals(this.url) || !Objects.equals(accessToken, this.token)) {
      this.url = url;
      this.token = accessToken;
      final OkHttpClient.Builder builder = HttpClientHolder.get().newBuilder();
      builder.addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          Request request = chain.request();
          request = request.newBuilder()
            .header("Authorization", "OAUTH oauth_token=" + token + ",oauth_version=2.0")
            .method(request.method(), request.body())
            .tag(ServiceLocator.getLegacyUserManager().current())
            .build();
          return chain.proceed(request);
        };
      });
      service = new Retrofit.Builder()
        .baseUrl(this.url)
        .addConverterFactory(new TokenConverterFactory())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(builder.build())
        .build()
        .create(AppCatalogueApi.class);
    }
    return service;
  }


}

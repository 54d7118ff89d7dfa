/*
 * Holds one process-wide LogoutService and builds it lazily. The service is rebuilt whenever a
 * caller passes a base URL or token different from the last call. It reuses the app's shared
 * OkHttp client and an RxJava call adapter.
 */
package com.welsafen.mobile.api.retrofit;

import java.net.URL;
import java.util.Objects;

import app.network.calls.HttpClientHolder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class RetrofitServiceHolder {

    private static final RetrofitServiceHolder instance = new RetrofitServiceHolder();

    private URL currentUrl;
    private String currentToken;
    private LogoutService service;

    public static RetrofitServiceHolder getInstance() {
        return instance;
    }

    public synchronized LogoutService getService(URL url, String currentToken) {
        // The first call always builds, because the service is null. Objects.equals lets a null
        // token match a null token, but url must be non-null because url.equals is called on it.
        if (service == null || !url.equals(currentUrl) || !Objects.equals(currentToken, this.currentToken)) { // Rebuild the service when the URL or token changes
            currentUrl = url;
            this.currentToken = currentToken;
            // Use the app's default http client
            OkHttpClient.Builder clientBuilder = HttpClientHolder.get().newBuilder();

            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(url.toString())
                    .client(clientBuilder.build());
            service = builder.build().create(LogoutService.class);
        }
        return service;
    }
}

/*
 * Process-wide holder that builds a PasswordResetService for a base URL and keeps it until a
 * different URL is asked for. The client copies the shared OkHttp settings and adds only the
 * RxJava call adapter, which is all its Observable<Void> endpoint with no body needs.
 */
package com.welsafen.mobile.api.retrofit;

import app.network.calls.HttpClientHolder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

final public class PasswordResetServiceProvider {
    private static final PasswordResetServiceProvider instance = new PasswordResetServiceProvider();

    public static PasswordResetServiceProvider getInstance() {
        return instance;
    }

    private String currentUrl;
    private PasswordResetService service;

    public synchronized PasswordResetService getService(String url) {
        // The null check on service comes first, so currentUrl, which is null until the first
        // build, is never dereferenced before it is set.
        if (service == null || !currentUrl.equals(url)) {
            currentUrl = url;

            OkHttpClient.Builder clientBuilder = HttpClientHolder.get().newBuilder();

            service = new Retrofit.Builder()
                    .baseUrl(currentUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(clientBuilder.build())
                    .build()
                    .create(PasswordResetService.class);
        }
        return service;
    }
}

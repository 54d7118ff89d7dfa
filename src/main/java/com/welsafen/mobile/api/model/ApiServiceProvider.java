/*
 * Keeps one shared Retrofit implementation of LinkApi and rebuilds it only when a caller asks with
 * a different base URL or token than the cached pair. Each rebuild starts from the shared OkHttp
 * client's configuration via newBuilder and adds an interceptor built from the token. It then
 * registers converter factories in order, so the two custom factories are asked before Gson for
 * each type.
 */
package com.welsafen.mobile.api.model;

import com.welsafen.mobile.api.converters.JsonObjectConverterFactory;
import com.welsafen.mobile.api.converters.LinkInfoConverterFactory;
import com.welsafen.mobile.api.retrofit.AccessTokenInterceptor;
import com.welsafen.mobile.api.retrofit.LinkApi;

import java.util.Objects;

import retrofit2.converter.gson.GsonConverterFactory;
import app.network.calls.HttpClientHolder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ApiServiceProvider {

    /**
     * Eager singleton; all callers share the cached fields below.
     */
    private static final ApiServiceProvider instance = new ApiServiceProvider();

    public static ApiServiceProvider getInstance() {
        return instance;
    }

    private String url;
    private String token;
    private LinkApi service;


    // Rebuilds the service whenever the base URL or the access token changes.
    public synchronized LinkApi getService(String url, String token) {
        // url must be non-null because equals is called on it; token may be null, and two null
        // tokens count as unchanged.
        if (service == null || !url.equals(this.url) || !Objects.equals(token, this.token)) {
            this.url = url;
            this.token = token;
            OkHttpClient.Builder httpClient = HttpClientHolder.get().newBuilder();
            httpClient.addInterceptor(new AccessTokenInterceptor(this.token));
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(this.url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(new JsonObjectConverterFactory())
                    .addConverterFactory(new LinkInfoConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build());
            service = builder.build().create(LinkApi.class);
        }

        return service;
    }
}

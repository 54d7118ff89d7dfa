/*
 * Process-wide holder that builds a DeviceTrackingService for a base URL and reuses it until a
 * different URL is requested. Each rebuild starts from the shared OkHttp client's settings. It
 * registers JSON object and array converters and the RxJava call adapter, which match the
 * JSONArray and Observable types the interface declares.
 */
package com.welsafen.mobile.api.retrofit;

import app.network.calls.HttpClientHolder;

import com.welsafen.mobile.api.converters.JsonArrayConverterFactory;
import com.welsafen.mobile.api.converters.JsonObjectConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

final public class DeviceTrackingServiceProvider {
    private static final DeviceTrackingServiceProvider instance = new DeviceTrackingServiceProvider();

    public static DeviceTrackingServiceProvider getInstance() {
        return instance;
    }

    private String url;
    private DeviceTrackingService service;

    public synchronized DeviceTrackingService getService(String baseUrl) {
        // Rebuilds only on first use or when the URL changes. baseUrl must be non-null, since
        // equals is called on it.
        if (service == null || !baseUrl.equals(url)) {
            url = baseUrl;

            OkHttpClient.Builder clientBuilder = HttpClientHolder.get().newBuilder();

            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(new JsonObjectConverterFactory())
                    .addConverterFactory(new JsonArrayConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(clientBuilder.build())
                    .build()
                    .create(DeviceTrackingService.class);
        }
        return service;
    }
}

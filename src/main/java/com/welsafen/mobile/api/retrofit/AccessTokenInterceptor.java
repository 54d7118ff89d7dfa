package com.welsafen.mobile.api.retrofit;

import java.io.IOException;

import com.welsafen.mobile.koin.ServiceLocator;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Written for the start path: no declaration of this class was in the sources. Adds the user's
 * access token as the OAUTH Authorization header, as AppCatalogueServiceProvider does inline.
 */
public final class AccessTokenInterceptor implements Interceptor {

    private final String token;

    public AccessTokenInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = request.newBuilder()
                .header("Authorization", "OAUTH oauth_token=" + token + ",oauth_version=2.0")
                .method(request.method(), request.body())
                .tag(ServiceLocator.getLegacyUserManager().current())
                .build();
        return chain.proceed(request);
    }
}

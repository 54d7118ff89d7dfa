/*
 * Adds client identification headers to each outgoing request and tags the request with the
 * current user before passing it down the OkHttp chain. LogoutInterceptor compares request.tag()
 * with the user it watches, so its 401 check relies on this tag.
 */
package com.welsafen.mobile.api;

import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.providers.DeviceIdProvider;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.session.Session;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.koin.java.KoinJavaComponent;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The session is looked up on every request, so the lifecycle trace header follows the
        // session that is current at send time.
        Session session = KoinJavaComponent.get(Session.class);
        Request request = chain.request();
        Request requestWithHeaders;
        // header() replaces any existing value with the same name, so these values override any
        // set by the caller.
        requestWithHeaders = request.newBuilder()
            .header("Welsafen-Client-Name", "Android LC")
            .header("X-Welsafen-Action-Source", "MOBILE")
            .header("Welsafen-Client-Id", DeviceIdProvider.provide())
            .header("User-Agent", AppUtils.getUserAgent())
            .header("X-Welsafen-Extended-Response", "true")
            .header("X-Welsafen-Request-Id", DeviceIdProvider.provideUnique())
            .header("X-Welsafen-Application-Lifecycle-Trace", session.getSessionId())
            .method(request.method(), request.body())
            .tag(ServiceLocator.getLegacyUserManager().current())
            .build();
        return chain.proceed(requestWithHeaders);
    }

}

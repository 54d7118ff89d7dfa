/*
 * Watches responses for two logout triggers and schedules the resulting work on the main thread. A
 * request to LOGOUT_HOST forces logout and fails the call with an IOException. A 401 on a request
 * tagged with the watched user starts unauthorized handling for that user. All other responses
 * pass through unchanged.
 */
package com.welsafen.mobile.api;

import android.os.Handler;
import android.os.Looper;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.user.User2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LogoutInterceptor implements Interceptor {

    private static final String LOGOUT_HOST = "9e07920c-6639-45e8-b378-7b6cd3f0d24f.b3370838-157b-480a-8d8f-4c3e5265e67c";
    public static final String LOGOUT_URL = "https://" + LOGOUT_HOST;

    private User2 currentUser;

    public LogoutInterceptor(User2 currentUser) {
        this.currentUser = currentUser;
    }

    public static void performLogout() {
        logoutUser();
    }

    /**
     * Posting to the main looper keeps logout work off the OkHttp thread that called intercept; a
     * new Handler is created for each post.
     */
    private void post(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    private static void logoutUser() {
        // Logs out through the application object, passing an ApiIoException built with 401 as the
        // cause.
        WelsafenAppObj.get(WelsafenAppObj.context).logout(new ApiIoException(401), true, true);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent before the host check, so a LOGOUT_HOST request reaches the network
        // before the call is failed.
        Response response = chain.proceed(request);

        if (LOGOUT_HOST.equals(request.url().host())) {
            post(LogoutInterceptor::performLogout);
            // The response is closed before throwing so its connection is released; the caller
            // sees only the IOException.
            response.close();
            throw new IOException();
        }

        // currentUser must be non-null here or this throws NullPointerException; the match works
        // only for requests tagged with the same user.
        if (response.code() == 401 && currentUser.equals(request.tag())) {
            post(() -> WelsafenAppObj.handleUnauthorized(currentUser));
        }

        return response;
    }

    /**
     * Later 401 responses are matched against the new user.
     */
    public void setCurrentUser(User2 currentUser) {
        this.currentUser = currentUser;
    }

}

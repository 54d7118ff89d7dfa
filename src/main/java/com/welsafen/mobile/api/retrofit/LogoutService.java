/*
 * Single Retrofit GET that logs a mobile user out, with the login event id sent as a query
 * parameter.
 */
package com.welsafen.mobile.api.retrofit;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LogoutService {

    @GET("/rest/public/UserRestService/1.0/logoutMobileUser")
    Observable<Void> logout(@Query("loginEventId") String loginEventId);

}

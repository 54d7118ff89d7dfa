/*
 * Single Retrofit POST to the forgot-password email endpoint, with the user identity sent as a
 * query parameter rather than in a body.
 */
package com.welsafen.mobile.api.retrofit;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PasswordResetService {

    @POST("/resetpassword/generateForgotPasswordEmail")
    Observable<Void> generateForgotPasswordEmail(@Query("userIdentity") String id);

}

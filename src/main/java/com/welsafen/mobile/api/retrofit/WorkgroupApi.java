/*
 * Declares two Retrofit endpoints that return RxJava observables. One posts the device description
 * to a path built from the device id, with a login-request header, and emits workgroup info. The
 * other fetches the workgroup environment.
 */
package com.welsafen.mobile.api.retrofit;

import com.welsafen.mobile.api.model.WorkgroupInfo;

import accountsettings.WorkgroupEnvironment;
import app.device.DeviceInfo;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import rx.Observable;

public interface WorkgroupApi {

    @Headers("Content-Type: application/json")
    @POST("/rest/public/1.0/device/{deviceId}")
    Observable<WorkgroupInfo> getWorkgroupInfo(@Header("Is_login_Request") boolean isLogin, @Body DeviceInfo deviceInfo, @Path("deviceId") String deviceId);

    @GET("/rest/public/1.0/env")
    Observable<WorkgroupEnvironment> getWorkgroupEnvironment();
}

/*
 * Declares one Retrofit GET call to the appstore user-info path, emitted as an RxJava Observable
 * of String.
 */
package com.welsafen.mobile.api.retrofit;

import retrofit2.http.GET;
import rx.Observable;

public interface AppCatalogueApi {

  @GET("/rest/public/1.0/appstore/userinfo")
  Observable<String> getAppCatalogueAccessToken();
}

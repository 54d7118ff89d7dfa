package com.welsafen.mobile.api.retrofit;

import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.AuthCode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

public interface OAuthApi {

  /**
   * @param authorization value of the Authorization header
   * @param deviceId device id
   * @param responseType response type
   * @return authorization code
   */
  @FormUrlEncoded
  @POST("/egnyteoauth/1.0/authenticate")
  Observable<AuthCode> getOAuthCode(@Header("Authorization") String authorization,
                                    @Field("device_id") String deviceId,
                                    @Field("response_type") String responseType);

  /**
   * Retrofit turns the AuthCode into the auth_code form value through a registered string
   * converter, or toString if none applies.
   */
  @FormUrlEncoded
  @POST("/egnyteoauth/1.0/token")
  Observable<AccessToken> getAccessToken(@Field("auth_code") AuthCode authCode);
}

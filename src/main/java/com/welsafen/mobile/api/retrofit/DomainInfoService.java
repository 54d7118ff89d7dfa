/*
 * Retrofit endpoints for looking up domain information, either as a list by email and device id or
 * for one user through a full URL that DomainUrls.url assembles.
 */
package com.welsafen.mobile.api.retrofit;

import com.welsafen.mobile.api.model.DomainInfo;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

import auth.UrlNormalizer;

public interface DomainInfoService {

    @GET("/userDomainsList.do")
    @Headers("Content-Type: application/json")
    Observable<ArrayList<DomainInfo>> domainInfosByEmail(@Query("email") String email, @Query("deviceId") String deviceId);

    @GET
    Observable<DomainInfo> domainInfoByUsername(@Url String url);

    final class DomainUrls {

        public static String url(String baseUrl, String username, String deviceId) {
            return UrlNormalizer.normalizeUrl(baseUrl)
                    + "/rest/public/1.0/users/" + username + "/domaininfo?deviceId=" + deviceId;
        }

    }

}

/*
 * Retrofit endpoints a device uses to poll for its pending remote actions and to report a remote
 * wipe's outcome, each keyed by the device id in the path.
 */
package com.welsafen.mobile.api.retrofit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface DeviceTrackingService {

    @GET("/rest/public/1.0/devicetracking/{deviceId}/action")
    @Headers("Content-Type: application/json")
    Observable<JSONArray> getPendingActions(@Path("deviceId") String deviceId);

    @Headers("Content-Type: application/json")
    @POST("/rest/public/1.0/devicetracking/{deviceId}/action/remotewipe/{actionId}")
    Observable<Void> updateRemoteWipeStatus(@Path("deviceId") String deviceId, @Path("actionId") String actionId, @Body WipeStatusBody wipeStatusBody);

    final class WipeStatusBody extends JSONObject {
        public WipeStatusBody(String wipeStatus) {
            try {
                // With a null wipeStatus, org.json put removes the key instead of storing it, so
                // the body goes out as an empty object.
                put("wipeStatus", wipeStatus);
            } catch (JSONException e) {
                // can't happen
            }
        }
    }

}

/*
 * Requests the redirect URL for app-to-app authentication. It posts a small JSON body through the
 * shared file-system service, then applies the base class's error handling and async scheduler to
 * the result.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;
import android.util.ArrayMap;

import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;

public final class App2AppAuthService extends BaseService {
    public App2AppAuthService(Context context) {
        super(context);
    }

    public Observable<String> getApp2AppAuthRedirectUrl() {
        // The body always serialises to {"embedded":false} and is sent as UTF-8 JSON.
        Map<String, Object> mapData = new ArrayMap<>();
        mapData.put("embedded", false);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(mapData).toString());

        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .getUrlForApp2AppAuth(requestBody)
                .compose(new SchedulingTransformer<>());
    }
}

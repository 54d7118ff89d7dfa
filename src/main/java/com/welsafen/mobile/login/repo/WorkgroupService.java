/*
 * Creates workgroup API calls by asking the TokenServiceProvider for a service bound to a base URL
 * and the raw access token string, then returning that request's Rx Observable. Only
 * getWorkgroupInfo maps errors: it sends device details and passes failures to
 * workgroupErrorFallback, which attaches the token and URL to a SessionException.
 */
package com.welsafen.mobile.login.repo;

import android.content.Context;

import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.WorkgroupInfo;
import com.welsafen.mobile.api.retrofit.TokenServiceProvider;
import com.welsafen.mobile.api.services.BaseService;

import accountsettings.WorkgroupEnvironment;

import app.device.DeviceInfo;

import auth.SessionException;

import java.net.URL;

import rx.Observable;

public final class WorkgroupService extends BaseService {

    private final TokenServiceProvider workgroupServiceFactory;

    public WorkgroupService(Context context, TokenServiceProvider workgroupServiceFactory) {
        super(context);
        this.workgroupServiceFactory = workgroupServiceFactory;
    }

    // Session errors get the token and base URL attached before being passed on
    public static Observable workgroupErrorFallback(AccessToken token, URL url, Throwable error) {
        // Any other throwable is re-emitted as is, so subscribers still see its original type.
        if (error instanceof SessionException) {
            return Observable.error(SessionException.addAccessTokenBaseUrl((SessionException) error, token, url));

        } else return Observable.error(error);
    }

    /**
     * Errors pass through unchanged here, so a SessionException from this call carries no token or
     * URL.
     */
    public Observable<WorkgroupEnvironment> getWorkgroupEnvironment(URL baseUrl, AccessToken token) {
        Observable<WorkgroupEnvironment> call = workgroupServiceFactory
                .getService(baseUrl, token.getAccessToken())
                .getWorkgroupEnvironment();
        return call;
    }

    public Observable<WorkgroupInfo> getWorkgroupInfo(URL baseUrl, AccessToken token) {
        // onErrorResumeNext swaps in the Observable from workgroupErrorFallback, so the stream
        // still ends in an error, now with session details attached.
        Observable<WorkgroupInfo> call = workgroupServiceFactory
                .getService(baseUrl, token.getAccessToken())
                .getWorkgroupInfo(true, DeviceInfo.INSTANCE, DeviceInfo.getDeviceId())
                .onErrorResumeNext(error -> workgroupErrorFallback(token, baseUrl, error));
        return call;
    }
}

/*
 * Sends a logout request for the stored user session to that user's CFS URL, carrying the access
 * token and the login event id, but only when the network is available. The request runs
 * asynchronously and its outcome is not passed back to the caller.
 */
package com.welsafen.mobile;

import android.content.Context;
import android.os.AsyncTask;

import com.welsafen.mobile.api.ApiCalls;
import com.welsafen.mobile.api.call.LogoutResult;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.utils.AppUtils;

import app.common.util.NetworkStatus;
import app.network.calls.HttpClientHolder;
import app.text.StringUtilsKt;
import rx.schedulers.Schedulers;
import app.terms.model.UserPrefsFacade;
import subscribers.SafeSubscriber;

@Deprecated
public final class CfsLogoutHelper {
    /**
     * Loads the user preferences through LegacyUserProvider and delegates to the two-argument
     * overload.
     */
    public static void cfsLogout(Context context) {
        UserPrefsFacade prefs = new LegacyUserProvider(context).get();
        cfsLogout(context, prefs);
    }

    public static void cfsLogout(Context context, final UserPrefsFacade prefs) {
        // When offline the method returns at once; nothing is retried or queued for later.
        if (NetworkStatus.isAvailable(context)) {
            String loginEventId = prefs.getLoginEventId();
            String accessToken = prefs.getAccessToken(StringUtilsKt.empty());
            String cfsUrl = AppUtils.getBrandNewUrl(prefs.getUser());
            // subscribeOn runs the request on AsyncTask.SERIAL_EXECUTOR, so it executes after
            // earlier serial tasks, and this method returns before the request finishes.
            ApiCalls.logout(HttpClientHolder.get(), cfsUrl, accessToken, loginEventId)
                    .subscribeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
                    .subscribe(new SafeSubscriber<LogoutResult>() {
                        @Override
                        public void safeOnNext(LogoutResult result) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }
}

/*
 * Sends a one-shot logout notice to the backend for a user. logout() builds the server URL from
 * the user, fetches a session token, gets a service for that URL and token, and calls its logout
 * with the user's stored login-event id. The caller never waits for the request or sees its
 * result: failures are swapped for a null item, and a bad URL ends the call without sending
 * anything.
 */
package app.logout;

import com.welsafen.mobile.api.retrofit.RetrofitServiceHolder;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.user.User2;

import java.net.MalformedURLException;
import java.net.URL;

import app.tokens.SessionTokenProvider;
import rx.Observable;

/**
 * Notifies backend of logout that happend on client
 */
public final class LogoutRequester {
    private final SessionTokenProvider accessTokenProvider;
    private final RetrofitServiceHolder logoutServiceFactory;
    private final SchedulerProvider schedulingFactory;
    private final User2 user;

    public LogoutRequester(
            final SchedulerProvider scheduler,
            final RetrofitServiceHolder flattenHolder,
            final User2 user,
            SessionTokenProvider accessTokenProvider) {
        this.schedulingFactory = scheduler;
        this.logoutServiceFactory = flattenHolder;
        this.user = user;
        this.accessTokenProvider = accessTokenProvider;
    }

    // Error fallback used by the shared listener passed to onErrorResumeNext
    public static Observable onLogoutError(Throwable error) {
        return logoutErrorResult(error);
    }

    /**
     * Swallows every error by emitting a single null item and completing, so the bare subscribe()
     * in logout() never receives onError.
     */
    private static Observable logoutErrorResult(Throwable error) {
        return Observable.just(null);
    }

    /**
     * Returns at once while the request runs under the scheduling transformer, and its result is
     * discarded. If the URL string is malformed, the exception is caught before any service is
     * built, so nothing is sent and no error reaches the caller.
     */
    public void logout() {
        try {
            final URL domain = new URL(AppUtils.getBrandNewUrl(user));
            final String accessToken = accessTokenProvider.provide();
            logoutServiceFactory.getService(domain, accessToken)
                    .logout(ServiceLocator.getLegacyUserPrefsManager().get(user, UserPrefs.LoginEventId.INSTANCE))
                    .onErrorResumeNext(LogoutRequester::onLogoutError)
                    .compose(schedulingFactory.scheduling())
                    .subscribe();
        } catch (MalformedURLException ignored) {
            // ignored
        }
    }
}

/*
 * Login runs as a chain of Rx steps. The password path requests an OAuth code using credentials
 * from NetworkUtils and the device id, exchanges the code for an access token, then wraps the
 * token with the domain URL; the auth-code path starts at the token exchange. Each network step
 * first runs HTTP errors through LoginFailedException parsing and then applies its own mapper to
 * whatever that emits. Errors that no mapper recognizes are re-emitted unchanged.
 */
package com.welsafen.mobile.login.repo;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.welsafen.analytics.events.legacy.ErrorEventLogger;
import com.welsafen.commons.exeptions.AccountLockedException;
import com.welsafen.commons.exeptions.DomainNotFoundException;
import com.welsafen.commons.exeptions.LoginFailedException;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.AuthCode;
import com.welsafen.mobile.api.retrofit.OAuthServiceProvider;
import com.welsafen.mobile.api.services.BaseService;
import com.welsafen.mobile.providers.DeviceIdProvider;
import com.welsafen.mobile.utils.NetworkUtils;

import auth.AccountStatusException;
import auth.RemoteWipeException;
import timber.log.Timber;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.functions.Func1;
import tfa.TfaException;
import loginresult.AuthResult;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

/**
 * Turns credentials or an auth code into an AuthResult and maps server failures to app exceptions.
 */
public final class LoginRepository extends BaseService{

	private final Resources resources;
	private final OAuthServiceProvider authenticationServiceFactory;
	/**
	 * Built here rather than injected; it is used only to log account-locked failures.
	 */
	private final ErrorEventLogger eventsLoggerError;
	private final EmailVerificationChecker unauthorizedErrorParser;

	@Inject
	public LoginRepository(
			Context context,
			Resources resources,
			OAuthServiceProvider authenticationServiceFactory,
			EmailVerificationChecker unauthorizedErrorParser) {
		super(context);
		this.resources = resources;
		this.authenticationServiceFactory = authenticationServiceFactory;
		eventsLoggerError = new ErrorEventLogger();
		this.unauthorizedErrorParser = unauthorizedErrorParser;
	}

	/**
	 * Steps run in order (code, token, result); a failure at any step ends the chain with that
	 * step's mapped error.
	 */
	public Observable<AuthResult> login(@NonNull URL domainUrl, @NonNull String username, @NonNull String password) {
		return getOAuthCode(domainUrl, username, password)
				.flatMap(oauthCodeToAccessToken(domainUrl))
				.flatMap(accessTokenToLoginResult(domainUrl))
				;
	}

	/**
	 * Starts from an AuthCode the caller already holds and runs only the token exchange and the
	 * result step.
	 */
	public Observable<AuthResult> login(@NonNull URL domainUrl, @NonNull AuthCode authCode) {
		return
			getAccessToken(domainUrl, authCode)
			.flatMap(accessTokenToLoginResult(domainUrl))
			;
	}

	private Func1<AccessToken, Observable<AuthResult>> accessTokenToLoginResult(final URL domainUrl) {
		return at -> buildLoginResult(domainUrl, at);
	}

	private Observable<AuthResult> buildLoginResult(URL domainUrl, AccessToken at) {
		return Observable.just(new AuthResult(domainUrl, at));
	}

	private Func1<AuthCode, Observable<AccessToken>> oauthCodeToAccessToken(final URL domainUrl) {
		return ac -> getAccessToken(domainUrl, ac);
	}

	private <T> Func1<Throwable, Observable<T>> remoteMeaningfulException() {
		return error -> parseRemoteException(error);
	}

	private Observable<AccessToken> getAccessToken(final URL domainUrl, final AuthCode authCode) {
		return authenticationServiceFactory.getService(domainUrl)
		.getAccessToken(authCode)
				.onErrorResumeNext(remoteMeaningfulException())
				.onErrorResumeNext(accessTokenErrorMapping(domainUrl, authCode));
	}

	private Func1<Throwable, Observable<AccessToken>> accessTokenErrorMapping(final URL domainUrl, final AuthCode authCode) {
		// TFA_REQUIRED becomes a TfaException carrying the domain URL and auth code;
		// DEVICE_DISABLED and URGENT_ACTION_PENDING both become a RemoteWipeException with the
		// access-denied texts; any other reason, or a null reason, is re-emitted.
		return error -> {
			if (error instanceof AccountStatusException && ((AccountStatusException) error).reason != null) {
				final AccountStatusException accErr = (AccountStatusException) error;
				switch (accErr.reason) {
					case TFA_REQUIRED:
						return Observable.error(new TfaException(domainUrl, authCode));
					case DEVICE_DISABLED:
					case URGENT_ACTION_PENDING:
						return deviceDisabled(R.string.access_denied_msg, R.string.access_denied, accErr.reason);
				}
			}
			return Observable.error(error);
		};
	}

	/**
	 * The title string is passed before the message, the reverse of the parameter order here.
	 */
	private Observable deviceDisabled(int msgId, int titleId, AccountStatusException.StatusReason reason) {
		return Observable.error(new RemoteWipeException(
				resources.getString(titleId),
				resources.getString(msgId),
				reason));
	}


	private Observable<AuthCode> getOAuthCode(URL domainUrl, String username, String password) {
		return authenticationServiceFactory.getService(domainUrl)
				.getOAuthCode(
						NetworkUtils.getCredentials(username, password),
						DeviceIdProvider.provide(),
						"code"
				)
				.doOnError(error -> Timber.e(error, "LOGIN ERROR"))
				.onErrorResumeNext(remoteMeaningfulException())
				.onErrorResumeNext(unauthorized())
				;
	}

	private Func1<Throwable, Observable<AuthCode>> unauthorized() {
		return unauthorizedError -> unauthorizedError(unauthorizedError);
	}

	/**
	 * The parser may return an exception or throw LoginFailedException, and either one becomes the
	 * emitted error; non-HTTP errors pass through.
	 */
	private static Observable parseRemoteException(@NonNull final Throwable error) {
		if (error instanceof HttpException) {
			try {
				return Observable.error(LoginFailedException.tryParsingThrowOrRebuild((HttpException) error));
			} catch (LoginFailedException e) {
				return Observable.error(e);
			}
		}
		return Observable.error(error);
	}

	/**
	 * Only a 401 is mapped. When a response exists, an account lock found in its headers is logged
	 * and wins, and an unconfirmed account gets its own message; every other 401, including one
	 * without a response, becomes the invalid-credentials error.
	 */
	private Observable unauthorizedError(@NonNull Throwable error) {
		if (error instanceof HttpException) {
			final HttpException httpError = (HttpException) error;
			if (HttpURLConnection.HTTP_UNAUTHORIZED == httpError.code()) {
				final Response<?> response = httpError.response();
				if (response != null) {
					final var headers = response.headers();
					final AccountLockedException locked = AccountLockedException.getIfPossible(getContext(), headers);
					if (null != locked) {
						eventsLoggerError.logUserLockedErrorException(locked);
						return Observable.error(locked);
					}

					if (unauthorizedErrorParser.isConfirmationNeeded(response))
						return inputDataError(R.string.account_no_confirmed, "Invalid authorization");
				}
				return inputDataError(R.string.verify_credentials_msg, "Invalid password");
			}
		}
		return Observable.error(error);
	}

	/**
	 * Credential errors are reported as DomainNotFoundException with a message resolved from
	 * resources.
	 */
	private Observable inputDataError(int msgId, String logMsg) {
		return Observable.error(new DomainNotFoundException(
				resources.getString(msgId),
				false,
				logMsg,
				true));
	}

}

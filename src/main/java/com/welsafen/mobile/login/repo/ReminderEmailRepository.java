/*
 * Asks the password-reset service for the given domain to send a reminder email to the address. An
 * unknown host while the network is up is reported as an unverified domain under the generic
 * failure title. Every other error reaches the subscriber unchanged, including an unknown host
 * while the network is down.
 */
package com.welsafen.mobile.login.repo;

import androidx.annotation.NonNull;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.retrofit.PasswordResetServiceProvider;
import com.welsafen.mobile.api.services.ErrorFactory;
import com.welsafen.mobile.common.NetworkStatusChecker;

import java.net.UnknownHostException;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public final class ReminderEmailRepository {

	private final PasswordResetServiceProvider serviceFactory;
	private final ErrorFactory errorsFactory;
	private final NetworkStatusChecker networkStatusProvider;
	/**
	 * Title used for the only error this class builds itself.
	 */
	private final int TITLE_RES_ID = R.string.action_fail;

	@Inject
	public ReminderEmailRepository(PasswordResetServiceProvider serviceFactory, ErrorFactory errorFactory, NetworkStatusChecker networkStatusProvider) {
		this.serviceFactory        = serviceFactory;
		this.errorsFactory         = errorFactory;
		this.networkStatusProvider = networkStatusProvider;
	}

	public Observable<Void> generateReminderEmail(@NonNull String domain, @NonNull String email) {
		return serviceFactory.getService(domain)
				.generateForgotPasswordEmail(email)
				.onErrorResumeNext(new Func1<Throwable, Observable<Void>>() {
					@Override public Observable<Void> call(Throwable error) {
						// The network check separates a bad domain from a lost connection:
						// offline, the UnknownHostException is kept for other handlers.
						if (error instanceof UnknownHostException && !networkStatusProvider.isNetworkDown())
							return errorsFactory
									.errorWithMessageAndTitle(R.string.verify_domain_msg, TITLE_RES_ID);
						else return Observable.<Void>error(error);
					}
				});
	}
}

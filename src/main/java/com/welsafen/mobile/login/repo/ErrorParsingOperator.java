/*
 * Rx transformer that logs each upstream error as a login network event, then swaps common network
 * failures for user-facing errors built by the repository's ErrorFactory. Timeouts and SSL
 * failures get a message with a title, and an unknown host while the network is down becomes a
 * toast message. Any other error, including an unknown host with the network up, is re-emitted
 * unchanged.
 */
package com.welsafen.mobile.login.repo;

import com.welsafen.analytics.events.LoginEvents;
import com.welsafen.mobile.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import rx.Observable;
import rx.functions.Func1;

public final class ErrorParsingOperator implements Observable.Transformer {

	final ErrorParsingRepository repository;

	public ErrorParsingOperator(ErrorParsingRepository repository) {
		this.repository = repository;
	}

	@Override
	public Object call(Object upstream) {
		// Raw types let one instance serve any element type; items pass through untouched and only
		// errors are rerouted.
		return ((Observable) upstream).onErrorResumeNext(parsing());
	}

	private Func1 parsing() {
		return error -> parseError((Throwable) error);
	}

	private Observable parseError(final Throwable throwable) {
		// Logging happens before classification, so even unmapped errors are recorded.
		LoginEvents.createLoginNetworkError(repository.context, throwable).log();
		if (throwable instanceof SocketTimeoutException) {
			return repository.errorsFactory.errorWithMessageAndTitle(R.string.try_later_msg, R.string.action_fail);
		} else if (throwable instanceof SSLException) {
			return repository.errorsFactory.errorWithMessageAndTitle(R.string.failed_cert_msg, R.string.failed_cert_title);
		} else if (throwable instanceof UnknownHostException && repository.networkStatusProvider.isNetworkDown()) {
			return repository.errorsFactory.toastMessage(R.string.need_network_msg);
		}
		return Observable.error(throwable);
	}
}

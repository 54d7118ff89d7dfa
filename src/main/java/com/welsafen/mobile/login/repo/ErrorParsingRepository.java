/*
 * Holds the error factory, network checker and context that ErrorParsingOperator reads through
 * package-private fields, and hands out a new operator on each errorParsing call.
 */
package com.welsafen.mobile.login.repo;

import android.content.Context;

import com.welsafen.mobile.api.services.ErrorFactory;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.common.repo.ErrorParsingProvider;

import rx.Observable;

public final class ErrorParsingRepository implements ErrorParsingProvider {

	final ErrorFactory errorsFactory;
	final NetworkStatusChecker networkStatusProvider;
	final Context context;

	public ErrorParsingRepository(ErrorFactory errorFactory, NetworkStatusChecker networkStatusProvider, Context context) {
		this.errorsFactory = errorFactory;
		this.networkStatusProvider = networkStatusProvider;
		this.context = context;
	}

	/**
	 * The raw operator is returned as a typed Transformer; because it changes only the error path,
	 * items keep type T.
	 */
	@Override
	public <T> Observable.Transformer<T, T> errorParsing() {return new ErrorParsingOperator(this);}
}

/*
 * Fetches domain information over the network and turns recognized failures into
 * DomainNotFoundException errors carrying a localized message. fetchDomain resolves one domain for
 * an email, a domain and the device id; fetchDomainsForEmail lists the domains known for an email.
 * Error mappers are chained with onErrorResumeNext, and each re-emits any error it does not
 * recognize, so a later mapper sees the output of an earlier one.
 */
package com.welsafen.mobile.login.repo;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.welsafen.commons.exeptions.DomainNotFoundException;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.DomainInfo;
import com.welsafen.mobile.api.retrofit.DomainInfoService;
import com.welsafen.mobile.api.retrofit.DomainInfoServiceProvider;
import com.welsafen.mobile.api.services.BaseService;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.providers.DeviceIdProvider;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.functions.Func1;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.inject.Inject;

public final class DomainRepository extends BaseService {

	private final Resources resources;
	private final DomainInfoServiceProvider serviceFactory;
	private final NetworkStatusChecker networkStatusProvider;

	@Inject
	public DomainRepository(@NonNull Context context,
			Resources resources,
			DomainInfoServiceProvider serviceFactory,
			NetworkStatusChecker networkStatusProvider) {
		super(context);
		this.resources             = resources;
		this.serviceFactory        = serviceFactory;
		this.networkStatusProvider = networkStatusProvider;
	}

	public Observable<DomainInfo> fetchDomain(String domain, String email) {
		return serviceFactory.getService()
				.domainInfoByUsername(DomainInfoService.DomainUrls.url(email, domain, DeviceIdProvider.provide()))
				.onErrorResumeNext(parse404(R.string.failed_check_login_msg, "Invalid username", true))
				.onErrorResumeNext(unknownHost())
				;
	}

	public Observable<ArrayList<DomainInfo>> fetchDomainsForEmail(String email) {
		return serviceFactory.getService().domainInfosByEmail(email, DeviceIdProvider.provide())
				.onErrorResumeNext(parse404(R.string.no_matching_domains, "Invalid email", false))
				;
	}

	private <T> Func1<Throwable, Observable<T>> unknownHost() {
		return error -> unknownHostError(error);
	}

	/**
	 * Returns a mapper that replaces only HTTP 404 responses; other HTTP codes and non-HTTP errors
	 * are re-emitted as they are, so a 500 stays an HttpException.
	 */
	private <T> Func1<Throwable, Observable<T>> parse404(
			final int resourceId,
			final String logMsg,
			final boolean cancelable) {
		return throwable -> {
			if (throwable instanceof HttpException) {
				final HttpException rxError = (HttpException) throwable;
				if (HttpURLConnection.HTTP_NOT_FOUND == rxError.code())
					return notFoundError(resourceId, logMsg, cancelable);
			}
			return Observable.error(throwable);
		};
	}

	private <T> Observable<T> notFoundError(int resourceId, String logMsg, boolean cancelable) {
		return Observable.error(new DomainNotFoundException(
				resources.getString(resourceId),
				cancelable,
				logMsg));
	}

	private Observable unknownHostError(@NonNull Throwable error) {
		// An unknown host while the network is up is treated as an unverified domain; when the
		// network is down the original error passes through for other handlers.
		if (error instanceof UnknownHostException && !networkStatusProvider.isNetworkDown())
			return invalidDomainError(R.string.verify_domain_msg, "Domain not found");

		return Observable.error(error);
	}

	private Observable invalidDomainError(int msgId, String logMsg) {
		return Observable.error(new DomainNotFoundException(
				resources.getString(msgId),
				false,
				logMsg,
				4040 ));
	}
}

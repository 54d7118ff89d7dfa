/*
 * Reads the OneSignal user's push subscription id, either directly or as an rx Observable that
 * performs the read lazily through ProvidingCallable with id 0.
 */
package com.welsafen.mobile.integration.onesignal;

import com.onesignal.OneSignal;
import rx.Observable;

public final class PushIdProvider {
	public static String fetchPushId() {
		// Any throwable, checked or not, is rethrown unchanged, so callers and the Observable see
		// the original error rather than a wrapper.
		try {return loadPushId();}
		catch (Throwable error) {throw sneakyThrow(error);}
	}

	private static String loadPushId() throws Exception {
		return OneSignal.getUser().getPushSubscription().getId();
	}

	public Observable<String> provide() {
		return Observable.fromCallable(new ProvidingCallable(0));
	}

	// Rethrows any throwable unchanged, without wrapping checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

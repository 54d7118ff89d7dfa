/*
 * Builds a new FingerprintHandler on each create call, moving the cipher provider into second
 * place to match the handler's constructor order.
 */
package com.welsafen.mobile.passcode;

import android.hardware.fingerprint.FingerprintManager;

import com.welsafen.mobile.utils.FingerprintCipherProvider;

public final class FingerprintHandlerFactory
{
	public FingerprintHandler create(final FingerprintHandler.FingerprintAuthenticationListener fingerprintAuthenticationListener, final FingerprintManager fingerprintManager, final FingerprintCipherProvider cipherProvider)
	{
		return new FingerprintHandler(fingerprintAuthenticationListener, cipherProvider, fingerprintManager);
	}
}

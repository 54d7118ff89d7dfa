/*
 * Runs fingerprint authentication through the platform FingerprintManager and reports the outcome
 * to a listener. The cipher from the provider is wrapped in a CryptoObject before being handed to
 * the manager. initializeHandler must run first: it builds that CryptoObject and sets the
 * availability flag, and both startAuth and stopAuthentication check that flag before doing
 * anything. Each startAuth creates a fresh CancellationSignal, which stopAuthentication cancels
 * and then drops. The manager's error, failure and success callbacks reach the listener without
 * their extra arguments.
 */
package com.welsafen.mobile.passcode;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.welsafen.mobile.utils.FingerprintCipherProvider;

import javax.crypto.Cipher;

/**
 * Class responsible for fingerprint authentication using a cipher from {@link FingerprintCipherProvider}
 */
@TargetApi(Build.VERSION_CODES.M)
public final class FingerprintHandler extends FingerprintManager.AuthenticationCallback implements FingerprintAuthenticator
{
	/**
	 * Implementors should be notified about results of fingerprint authentication
	 */
	public interface FingerprintAuthenticationListener
	{

		void authenticationError(int errorCode);

		void authenticationFailed();

		void authenticationSuccess();
	}

	private CancellationSignal cancellationSignal;
	private FingerprintManager.CryptoObject cryptoObject;
	private final FingerprintCipherProvider cryptoUtils;
	private FingerprintManager fingerprintManager;
	private FingerprintAuthenticationListener fingerprintAuthenticationListener;
	/**
	 * Stays false until initializeHandler finds enrolled fingerprints and gets a cipher without a
	 * KeystoreException.
	 */
	private boolean isFingerprintAvailable;

	public FingerprintHandler(final FingerprintAuthenticationListener fingerprintAuthenticationListener, final FingerprintCipherProvider cryptoUtils, final FingerprintManager fingerprintManager)
	{
		this.fingerprintManager = fingerprintManager;
		this.fingerprintAuthenticationListener = fingerprintAuthenticationListener;
		this.cryptoUtils = cryptoUtils;
	}

	@Override
	public boolean getFingerprintAvailable()
	{
		return isFingerprintAvailable;
	}

	/**
	 * Prepares {@link FingerprintHandler} for authentication. Checks if user has enrolled fingerprints and initialises the cipher.
	 * If it fails, fingerprint authentication is marked as unavailable.
	 */
	@Override
	public void initializeHandler()
	{
		// With no enrolled fingerprints the cipher is never built, so cryptoObject stays null and
		// startAuth does nothing.
		if (!fingerprintManager.hasEnrolledFingerprints())
		{
			isFingerprintAvailable = false;
		}
		else
		{
			try
			{
				final Cipher cipher = cryptoUtils.initializeCypher();
				cryptoObject = new FingerprintManager.CryptoObject(cipher);
				startAuth();
				isFingerprintAvailable = true;
			}
			catch (FingerprintCipherProvider.KeystoreException e)
			{
				isFingerprintAvailable = false;
			}
		}
	}

	@Override
	public void onAuthenticationError(int errorCode, CharSequence errString)
	{
		// Only the numeric code is forwarded; the manager's error text is dropped here.
		fingerprintAuthenticationListener.authenticationError(errorCode);
	}

	@Override
	public void onAuthenticationFailed()
	{
		fingerprintAuthenticationListener.authenticationFailed();
	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
	{
		// The result, including its CryptoObject, is not passed on; the listener only learns that
		// authentication succeeded.
		fingerprintAuthenticationListener.authenticationSuccess();
	}

	@Override
	public void startAuth()
	{
		if (isFingerprintAvailable)
		{
			cancellationSignal = new CancellationSignal();
			// Flags are 0 and the handler is null, so the manager delivers callbacks to this
			// object on its default looper.
			fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
		}
	}

	@Override
	public void stopAuthentication()
	{
		// Clearing the signal after cancelling makes repeated calls harmless until startAuth
		// creates a new one.
		if (cancellationSignal != null && isFingerprintAvailable)
		{
			cancellationSignal.cancel();
			cancellationSignal = null;
		}
	}
}

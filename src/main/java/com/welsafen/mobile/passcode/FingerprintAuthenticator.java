/*
 * Abstracts fingerprint authentication behind four calls. EMPTY reports fingerprints as
 * unavailable and does nothing for the other three calls.
 */
package com.welsafen.mobile.passcode;

public interface FingerprintAuthenticator
{
	FingerprintAuthenticator EMPTY = new FingerprintAuthenticator()
	{
		@Override public boolean getFingerprintAvailable()
		{
			return false;
		}

		@Override public void initializeHandler()
		{

		}

		@Override public void startAuth()
		{

		}

		@Override public void stopAuthentication()
		{

		}
	};

    boolean getFingerprintAvailable();

    void initializeHandler();

    void startAuth();

    void stopAuthentication();
}

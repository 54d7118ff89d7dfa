/*
 * Immutable value wrapper for an authorization code string; equality and hash depend only on that
 * string, with two null codes equal and a null code hashing to 0.
 */
package com.welsafen.mobile.api.model;

public final class AuthCode {

	private final String authCode;

	public AuthCode(String authCode) {
		this.authCode = authCode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AuthCode other = (AuthCode) o;

		if (authCode != null ? !authCode.equals(other.authCode) : other.authCode != null) return false;

		return true;
	}

	public String getAuthCode() {
		return authCode;
	}

	@Override
	public int hashCode() {
		return authCode != null ? authCode.hashCode() : 0;
	}

	@Override
	public String toString() {
		// Yields the raw code itself, or null when none was given.
		return authCode;
	}
}

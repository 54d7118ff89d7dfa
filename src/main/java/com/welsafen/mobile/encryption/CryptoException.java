/*
 * Checked exception that records which failure occurred: a missing source file or a failed
 * decryption.
 */
package com.welsafen.mobile.encryption;

public final class CryptoException extends Exception {

	public static enum ErrorType {
		FILE_NOT_FOUND, DECRYPTION_FAILED
	}
	
	private ErrorType mType;
	
	public CryptoException(ErrorType type) {
		mType = type;
	}

	public ErrorType getmType() {
		return mType;
	}

	public void setmType(ErrorType mType) {
		this.mType = mType;
	}
	
	
}

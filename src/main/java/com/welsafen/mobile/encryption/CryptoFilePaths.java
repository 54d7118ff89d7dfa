/*
 * Immutable triple of a cloud path and its decrypted and encrypted local paths; EncryptUtil reads
 * the two package-private ones.
 */
package com.welsafen.mobile.encryption;

public final class CryptoFilePaths {
	public final String cloudPath;
	final String decryptedFilePath;
	final String encryptedFilePath;
	
	public CryptoFilePaths(String cloudPath, String decryptedFilePath, String encryptedFilePath) {
		this.cloudPath = cloudPath;
		this.decryptedFilePath = decryptedFilePath;
		this.encryptedFilePath = encryptedFilePath;
	}
}

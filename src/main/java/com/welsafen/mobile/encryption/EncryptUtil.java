/*
 * Encrypts a decrypted local file into its encrypted path by copying it in 1 MiB chunks through a
 * cipher output stream keyed by the user's name and domain. Errors come back as the return value
 * instead of being thrown, and null means success.
 */
package com.welsafen.mobile.encryption;

import com.welsafen.mobile.utils.IoUtils;
import com.welsafen.user.User2;

import crypto.CipherStreamFactory;
import crypto.CryptoEntity;
import cryptoconfig.CipherConfig;
import crypto.CipherException;
import cryptoerrors.KeyProviderException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class EncryptUtil {
	public static Exception encrypt(final CryptoFilePaths paths, final User2 user) {
		Exception result = null;
		FileOutputStream fis = null;
		OutputStream out = null;
		FileInputStream fisDecrypted = null;
		try {
			final String decryptedFilePath = paths.decryptedFilePath;
			File decryptedFileObj = new File(decryptedFilePath);
			CipherStreamFactory cipher = new CipherStreamFactory(new UserKeyProvider(user.getName(), user.getDomain()), new CipherConfig());
			String encryptedFilePath = paths.encryptedFilePath;
			File encFileObj = new File(encryptedFilePath);
			// The encrypted file is created or truncated before the source is opened, so a missing
			// source still leaves an empty output file behind.
			fis = new FileOutputStream(encFileObj);
			fisDecrypted = new FileInputStream(decryptedFileObj);
			out = cipher.getCipherOutputStream(fis, getCryptoEntity());
			byte[] buf = new byte[1024 * 1024];
			int count;
			while ((count = fisDecrypted.read(buf)) != -1) {
				out.write(buf, 0, count);
			}
		} catch (CipherException | KeyProviderException | IOException e) {
			result = e;
		} finally {
			// Close failures replace any earlier error, but every stream is still closed
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					result = e;
				}
			}
			if (fisDecrypted != null) {
				try {
					fisDecrypted.close();
				} catch (IOException e) {
					result = e;
				}
			}
			IoUtils.nullSafeCloseQuietly(fis);
		}
		return result;
	}

	/**
	 * Builds a new entity on each call; DecryptUtil passes the same one, so both directions agree.
	 */
	public static CryptoEntity getCryptoEntity() {
		return new CryptoEntity("welsafen");
	}

}

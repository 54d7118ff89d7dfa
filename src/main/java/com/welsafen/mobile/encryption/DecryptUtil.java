/*
 * Decrypts a file into a plain copy by streaming it through a cipher input stream keyed by a
 * UserKeyProvider for an account name and domain. The two public overloads differ only in where
 * name and domain come from, stored preferences or a User2. Both delegate to the private method,
 * which turns every failure into a CryptoException.
 */
package com.welsafen.mobile.encryption;

import android.content.Context;

import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.IoUtils;
import com.welsafen.user.User2;

import crypto.CipherStreamFactory;
import cryptoconfig.CipherConfig;
import app.terms.model.UserPrefsFacade;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class DecryptUtil {
	private static final String TAG = DecryptUtil.class.getSimpleName();

	/**
	 * Takes the account name and domain from stored preferences instead of from a User2.
	 */
	public static void decrypt(final File fileToDecrypt, final File decryptedFile, final Context context) throws CryptoException {
		UserPrefsFacade userFacade = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
		String name = userFacade.getUsername(null);
		String domain = userFacade.getDomain(null);
		decrypt(fileToDecrypt, decryptedFile, context, name, domain);
	}

	public static void decrypt(final File fileToDecrypt, final File decryptedFile, final Context context, final User2 user) throws CryptoException {
		String name = user.getName();
		String domain = user.getDomain();
		decrypt(fileToDecrypt, decryptedFile, context, name, domain);
	}

	/**
	 * A null or absent source fails with FILE_NOT_FOUND before any output is opened. Any later
	 * exception, including a key lookup failure or an uncreatable parent directory, is logged and
	 * rethrown as DECRYPTION_FAILED. A partly written output file is not deleted here.
	 */
	private static void decrypt(final File fileToDecrypt, final File decryptedFile, final Context context, String name, String domain) throws CryptoException {
		if (fileToDecrypt == null || !fileToDecrypt.exists()) {
			throw new CryptoException(CryptoException.ErrorType.FILE_NOT_FOUND);
		}
		FileInputStream fis = null;
		OutputStream out = null;
		InputStream in = null;
		try {
			decryptedFile.getParentFile().mkdirs();
			fis = new FileInputStream(fileToDecrypt);
			out = new FileOutputStream(decryptedFile);
			byte[] buf = new byte[1024];
			int count;

			CipherStreamFactory cipher = new CipherStreamFactory(new UserKeyProvider(name, domain), new CipherConfig());

			in = cipher.getCipherInputStream(fis, EncryptUtil.getCryptoEntity());
			while ((count = in.read(buf)) != -1) {
				out.write(buf, 0, count);
			}
		} catch (Exception e) {
			AppUtils.logException(TAG, "Exception", e, context);
			throw new CryptoException(CryptoException.ErrorType.DECRYPTION_FAILED);
		} finally {
			// Runs on success and failure alike. Any stream may still be null if opening
			// failed.
			IoUtils.nullSafeCloseQuietly(in);
			// The cipher stream wraps fis, so it is closed first.
			IoUtils.nullSafeCloseQuietly(fis);
			IoUtils.nullSafeCloseQuietly(out);
		}
	}
}

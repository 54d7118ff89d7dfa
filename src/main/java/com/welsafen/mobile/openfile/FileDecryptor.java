/*
 * An instance wrapper around static helpers. delete removes the external decrypted copy found from
 * a file id, ignoring the boolean that File.delete returns, and decrypt writes the decrypted form
 * of a cached file to the given target.
 */
package com.welsafen.mobile.openfile;

import android.content.Context;

import com.welsafen.mobile.encryption.CryptoException;
import com.welsafen.mobile.encryption.DecryptUtil;
import com.welsafen.mobile.utils.AppUtils;

import java.io.File;

public final class FileDecryptor {
    public void delete(String fileId, Context context) {
        final File file = AppUtils.getExternalDecryptedFile(fileId, context);
        file.delete();
    }

    public void decrypt(File cached, File decrypted, Context context) throws CryptoException {
        DecryptUtil.decrypt(cached, decrypted, context);
    }
}

package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cryptoconfig.CipherConfig;
import cryptoerrors.KeyProviderException;
import keys.KeyProvider;

/**
 * Wraps streams so that what is written is encrypted and what is read is decrypted. A stream
 * starts with a version byte, the config id and the IV; the entity is bound as associated data.
 */
public class CipherStreamFactory {
    private final KeyProvider keyProvider;
    private final CipherConfig config;

    public CipherStreamFactory(KeyProvider keyProvider, CipherConfig config) {
        this.keyProvider = keyProvider;
        this.config = config;
    }

    public OutputStream getCipherOutputStream(OutputStream out, CryptoEntity entity)
            throws IOException, CipherException, KeyProviderException {
        final byte[] iv = keyProvider.getNewIV();
        out.write(CipherConfig.VERSION);
        out.write(CipherConfig.ID);
        out.write(iv);
        return new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, iv, entity));
    }

    public InputStream getCipherInputStream(InputStream in, CryptoEntity entity)
            throws IOException, CipherException, KeyProviderException {
        final int version = in.read();
        final int id = in.read();
        if (version != CipherConfig.VERSION || id != CipherConfig.ID) {
            throw new CipherException("Unexpected stream header: " + version + "/" + id);
        }
        final byte[] iv = new byte[CipherConfig.IV_LENGTH];
        int read = 0;
        while (read < iv.length) {
            final int count = in.read(iv, read, iv.length - read);
            if (count < 0) {
                throw new CipherException("Stream ends inside its header");
            }
            read += count;
        }
        return new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, iv, entity));
    }

    private Cipher cipher(int mode, byte[] iv, CryptoEntity entity) throws CipherException, KeyProviderException {
        try {
            final Cipher cipher = Cipher.getInstance(CipherConfig.TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(keyProvider.getCipherKey(), "AES"),
                    new GCMParameterSpec(CipherConfig.TAG_LENGTH * 8, iv));
            cipher.updateAAD(entity.getBytes());
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CipherException(e);
        }
    }
}

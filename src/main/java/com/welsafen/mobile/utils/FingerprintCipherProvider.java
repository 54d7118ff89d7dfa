/*
 * Produces an encryption Cipher backed by an AES key in the Android Keystore that needs user
 * authentication before use. initializeCypher runs four steps through a KeyCipherFactory: generate
 * the key, create an AES/CBC/PKCS7Padding cipher, fetch the key by its fixed alias, and init the
 * cipher for encryption. The no-argument constructor supplies a factory built on this class's own
 * keystore methods, while the other constructor accepts any factory. Every caught checked failure
 * is logged and rethrown as KeystoreException.
 */
package com.welsafen.mobile.utils;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.welsafen.commons.AppConstants;
import timber.log.Timber;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * KeyGenParameterSpec is only available from API level 23.
 */
@TargetApi(23)
public final class FingerprintCipherProvider {
    private final KeyCipherFactory defaultGenerator;

    public FingerprintCipherProvider(KeyCipherFactory defaultGenerator) {
        this.defaultGenerator = defaultGenerator;
    }

    public FingerprintCipherProvider() {
        defaultGenerator = new KeyCipherFactory() {
            @Override
            public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
                return Cipher.getInstance("AES/CBC/PKCS7Padding");
            }

            @Override
            public void generateKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
                FingerprintCipherProvider.this.generateKey();
            }

            @Override
            public Key getKey(String keyName) throws KeystoreException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
                // Android Keystore entries carry no password, hence the null.
                return FingerprintCipherProvider.this.getKeystore().getKey(keyName, null);
            }

            @Override
            public void initCipher(Cipher cipher, int mode, Key key) throws InvalidKeyException {
                cipher.init(mode, key);
            }
        };
    }

    private void generateKey() throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", AppConstants.ANDROID_KEY_STORE);
        // The key may encrypt and decrypt, only in CBC mode with PKCS7 padding, matching the
        // cipher transformation; setUserAuthenticationRequired(true) makes the keystore refuse its
        // use until the user has authenticated.
        keyGenerator.init(new KeyGenParameterSpec.Builder(AppConstants.FINGERPRINT_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{KeyProperties.BLOCK_MODE_CBC}).setUserAuthenticationRequired(true).setEncryptionPaddings(new String[]{"PKCS7Padding"}).build());
        keyGenerator.generateKey();
    }

    private KeyStore getKeystore() throws KeystoreException {
        try {
            KeyStore keyStore = KeyStore.getInstance(AppConstants.ANDROID_KEY_STORE);
            // The Android Keystore must be loaded with a null parameter before its entries can be
            // read.
            keyStore.load(null);
            return keyStore;
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
            Timber.e(FingerprintCipherProvider.class.getCanonicalName(), e.getMessage());
            throw new KeystoreException(e);
        }
    }

    public Cipher initializeCypher() throws KeystoreException {
        try {
            // A key is generated on every call before it is read back, so the getKey step below
            // finds an entry under the alias.
            defaultGenerator.generateKey();
            Cipher cipher = defaultGenerator.createCipher();
            SecretKey key = (SecretKey) defaultGenerator.getKey(AppConstants.FINGERPRINT_KEY_NAME);
            // Mode 1 is Cipher.ENCRYPT_MODE; in CBC mode the cipher picks its own IV, which is
            // needed later to decrypt.
            defaultGenerator.initCipher(cipher, 1, key);
            return cipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | UnrecoverableKeyException | InvalidKeyException | KeyStoreException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            Timber.e(FingerprintCipherProvider.class.getCanonicalName(), e.getMessage());
            throw new KeystoreException(e);
        }
    }

    /**
     * Keeps the underlying exception as the cause.
     */
    public static final class KeystoreException extends Exception {
        public KeystoreException(Exception e) {
            super(e);
        }
    }

    /**
     * Lets the key and cipher steps be swapped, as the injecting constructor allows.
     */
    public interface KeyCipherFactory {
        Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException;

        void generateKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;

        Key getKey(String keyName) throws KeystoreException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException;

        void initCipher(Cipher cipher, int mode, Key key) throws InvalidKeyException;
    }
}

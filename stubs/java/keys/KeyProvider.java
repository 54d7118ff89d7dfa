package keys;

import cryptoerrors.KeyProviderException;

/**
 * Supplies the keys and IVs for CipherStreamFactory (UserKeyProvider keeps them in the prefs).
 */
public interface KeyProvider {

    byte[] getCipherKey() throws KeyProviderException;

    byte[] getMacKey() throws KeyProviderException;

    byte[] getNewIV() throws KeyProviderException;

    void destroyKeys();
}

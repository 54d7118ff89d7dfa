/*
 * Supplies cipher and MAC keys and IVs to CipherStreamFactory. Each key is loaded once per
 * instance from preferences as Base64 text, or a random one is generated and saved when none is
 * stored. Keys live in per-user preferences found by name and domain, or in device-wide legacy
 * preferences when both are null or forceLegacy is set. The get and set helpers apply the same
 * test, so a key is read from the store it was written to. destroyKeys wipes the cached arrays and
 * the per-user entries.
 */
package com.welsafen.mobile.encryption;

import android.text.TextUtils;
import android.util.Base64;

import com.welsafen.mobile.prefs.ApplicationPrefs;
import com.welsafen.prefs.DevicePrefs;
import com.welsafen.prefs.core.DevicePrefType;
import com.welsafen.prefs.core.UserPrefType;
import com.welsafen.prefs.manager.legacy.DevicePrefsManager;
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2;
import com.welsafen.user.User2;
import com.welsafen.user.UserSessionStore;

import org.koin.java.KoinJavaComponent;

import crypto.CipherStreamFactory;
import cryptoconfig.CipherConfig;
import cryptoerrors.KeyProviderException;
import keys.KeyProvider;
import prng.SecureRandomPatcher;
import app.terms.model.UserPrefsFacade;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * A {@link KeyProvider} implementation used to store encryption keys in user preferences
 */
@Deprecated
public final class UserKeyProvider implements KeyProvider {

	/**
	 * Shared by all instances; tryApplyFixes runs before every use of secureRandom.
	 */
	static final private SecureRandomPatcher SECURE_RANDOM_FIX = new SecureRandomPatcher();

	/**
	 * Each flag marks that the matching key array is loaded, so preferences are read at most once
	 * until destroyKeys clears it.
	 */
	protected boolean setCipherKey;
	protected boolean setMacKey;
	protected byte[] cipherKey;
	protected byte[] macKey;

	private final String name;
	private final String domain;
	private final SecureRandom secureRandom;
	private final boolean forceLegacy;

	@Deprecated
	public UserKeyProvider(final String aName, final String aDomain) {
		this.name = aName;
		this.domain = aDomain;
		this.forceLegacy = false;
		this.secureRandom = new SecureRandom();
	}

	@Deprecated
	public UserKeyProvider(final String aName, final String aDomain, boolean forceLegacy) {
		this.name = aName;
		this.domain = aDomain;
		this.forceLegacy = forceLegacy;
		this.secureRandom = new SecureRandom();
	}

	/**
	 * Get the cipher used for this user
	 *
	 * @return a {@link CipherStreamFactory}
	 */
	@Deprecated
	public static CipherStreamFactory generateCrypto(UserPrefsFacade userFacade) {
		return generateCrypto(userFacade, false);
	}

	@Deprecated
	public static CipherStreamFactory generateCrypto(UserPrefsFacade userFacade, boolean forceLegacy) {
		return new CipherStreamFactory(new UserKeyProvider(userFacade.getUsername(null), userFacade.getDomain(null), forceLegacy), new CipherConfig());
	}

	private byte[] decode(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		return Base64.decode(key, Base64.DEFAULT);
	}

	private String encode(byte[] key) {
		if (key == null) {
			return null;
		}
		return Base64.encodeToString(key, Base64.DEFAULT);
	}

	/**
	 * Zeroes the cached arrays, which are the same objects handed out by getCipherKey and
	 * getMacKey, so callers still holding them see zeros. It then removes only the per-user
	 * entries. Device-level legacy entries are not touched, and when no user resolves nothing is
	 * removed.
	 */
	@Override
	public synchronized void destroyKeys() {
		setCipherKey = false;
		setMacKey = false;
		if (cipherKey != null) {
			Arrays.fill(cipherKey, (byte) 0);
		}
		if (macKey != null) {
			Arrays.fill(macKey, (byte) 0);
		}
		cipherKey = null;
		macKey = null;
		final User2 user = getUser();
		if (user != null) {
			provideUserPrefsManager()
					.remove(user, ApplicationPrefs.CipherKey.INSTANCE);
			provideUserPrefsManager()
					.remove(user, ApplicationPrefs.MacKey.INSTANCE);
		}
	}

	/**
	 * The flag is set only after a successful load, so a KeyProviderException leaves it false and
	 * the next call retries.
	 */
	@Override
	public synchronized byte[] getCipherKey() throws KeyProviderException {
		if (!setCipherKey) {
			cipherKey = getOrGenerateCipherKey();
		}
		setCipherKey = true;
		return cipherKey;
	}

	@Override
	public synchronized byte[] getMacKey() throws KeyProviderException {
		if (!setMacKey) {
			macKey = getOrGenerateMacKey();
		}
		setMacKey = true;
		return macKey;
	}

	/**
	 * True only when both parts are null; with just one part missing, the user lookup still runs.
	 */
	private boolean userHasNotBeenSet() {
		return (name == null && domain == null);
	}

	private User2 getUser() {
		if (userHasNotBeenSet()) {
			return null;
		}
		return provideLegacyUserManager().getBy(name, domain);
	}

	/**
	 * Returns a fresh 12-byte random IV on every call; it is never cached.
	 */
	@Override
	public synchronized byte[] getNewIV() throws KeyProviderException {
		SECURE_RANDOM_FIX.tryApplyFixes();
		byte[] newIV = new byte[12];
		secureRandom.nextBytes(newIV);
		return newIV;
	}

	private String getCipherKeyOrLegacy() {
		return getKeyOrLegacyKey(ApplicationPrefs.CipherKey.INSTANCE, DevicePrefs.LegacyCipherKey.INSTANCE);
	}

	private void setCypherKeyOrLegacy(String key) {
		setKeyOrLegacyKey(key, ApplicationPrefs.CipherKey.INSTANCE, DevicePrefs.LegacyCipherKey.INSTANCE);
	}

	private String getMacKeyOrLegacy() {
		return getKeyOrLegacyKey(ApplicationPrefs.MacKey.INSTANCE, DevicePrefs.LegacyMacKey.INSTANCE);
	}

	/**
	 * When the user lookup returns null the result is null, which makes the caller generate a new
	 * key.
	 */
	private String getKeyOrLegacyKey(UserPrefType<String> newKey, DevicePrefType<String> legacyKey) {
		// forceLegacy affects reads and writes alike. setKeyOrLegacyKey writes to device
		// preferences in the same cases.
		if (userHasNotBeenSet() || forceLegacy) {
			return provideLegacyDevicePrefsManager().get(legacyKey);
		}
		final User2 user = getUser();
		if (user != null) {
			return provideUserPrefsManager().get(user, newKey);
		}
		return null;
	}

	private void setMacKeyOrLegacy(String key) {
		setKeyOrLegacyKey(key, ApplicationPrefs.MacKey.INSTANCE, DevicePrefs.LegacyMacKey.INSTANCE);
	}

	/**
	 * With no matching user the key is not stored, so a generated key lasts only as long as this
	 * instance.
	 */
	private void setKeyOrLegacyKey(String key, UserPrefType<String> newKey, DevicePrefType<String> legacyKey) {
		if (userHasNotBeenSet() || forceLegacy) {
			provideLegacyDevicePrefsManager().set(legacyKey, key);
			return;
		}

		final User2 user = getUser();
		if (user != null) {
			provideUserPrefsManager().set(user, newKey, key);
		}
	}

	// Generating keys
	// ---------------

	/**
	 * Generate a 16 byte key and save it in the preferences
	 *
	 * @return generated MAC key
	 */
	private byte[] generateAndSaveMacKey() throws KeyProviderException {
		final byte[] newKey = generateKey();
		setMacKeyOrLegacy(encode(newKey));
		return newKey;
	}

	/**
	 * Generate a 16 byte key and save it in the preferences
	 *
	 * @return generated cypher Key
	 */
	private byte[] generateAndSaveCypherKey() throws KeyProviderException {
		byte[] newKey = generateKey();
		setCypherKeyOrLegacy(encode(newKey));
		return newKey;
	}

	/**
	 * Generate a 16 byte key
	 *
	 * @return the new key
	 */
	private byte[] generateKey() throws KeyProviderException {
		SECURE_RANDOM_FIX.tryApplyFixes();
		// 16 bytes encode to 24 Base64 characters, 22 data plus "==" padding, and that text is
		// what gets saved.
		final byte[] result = new byte[16];
		secureRandom.nextBytes(result);
		return result;
	}

	private byte[] getOrGenerateCipherKey() throws KeyProviderException {
		final String key = getCipherKeyOrLegacy();
		// A stored key is decoded and not re-saved; an empty or absent one is replaced by a new
		// key, which is saved before it is returned.
		return TextUtils.isEmpty(key) ? generateAndSaveCypherKey() : decode(key);
	}

	private byte[] getOrGenerateMacKey() throws KeyProviderException {
		final String key = getMacKeyOrLegacy();
		return TextUtils.isEmpty(key) ? generateAndSaveMacKey() : decode(key);
	}

	/**
	 * Each provider resolves its manager from Koin on every call rather than holding it.
	 */
	private DevicePrefsManager provideLegacyDevicePrefsManager() {
		return KoinJavaComponent.get(DevicePrefsManager.class);
	}

	private UserSessionStore provideLegacyUserManager() {
		return KoinJavaComponent.get(UserSessionStore.class);
	}

	private LegacyUserPrefsManager2 provideUserPrefsManager() {
		return KoinJavaComponent.get(LegacyUserPrefsManager2.class);
	}

}

/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * static map from aliases to secret keys. A key generated with a KeyGenParameterSpec is stored
 * under that spec's alias, and the KeyStore then returns it by alias. Secret keys set directly as
 * key entries go into the same map. Certificates are not kept, and load and store do nothing, so
 * the keys live only in memory for as long as the class is loaded.
 */
package com.welsafen.prefs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the Android Keystore, which Robolectric does not provide: an "AndroidKeyStore"
 * JCA provider holding AES keys in memory, so that Tink's AndroidKeysetManager can wrap the prefs
 * keyset under its master key as on a device.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "Stand-in Android Keystore") {
    init {
        // The JCA looks services up by these keys and creates the named class by reflection, so
        // Store and Generator need public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is recorded, so each call for a known alias returns the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        /**
         * Only secret keys are accepted; the cast throws ClassCastException for any other key
         * type.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases into a list, so the enumeration does not follow later changes to the
         * map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading ignores the stream, so keys already in the map stay across loads.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the parameter-spec form of init. While it is null, generated keys are
         * returned but not stored.
         */
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * Any parameter spec other than KeyGenParameterSpec makes the cast throw.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Builds a 256-bit key from 32 random bytes. When an alias is set, the key replaces any
         * key already held under it.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { key -> alias?.let { keys[it] = key } }
    }

    companion object {
        /**
         * Shared by every Store and Generator in this class loader. It is concurrent, so
         * generation and lookup on different threads see the same entries.
         */
        private val keys = java.util.concurrent.ConcurrentHashMap<String, SecretKey>()

        /** Installs this sandbox's copy (a Robolectric sandbox has its own class loader). */
        fun install() {
            // addProvider does nothing when a provider of that name is already present. Removing
            // it first means each install puts in a new instance.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(FakeAndroidKeyStore())
        }
    }
}

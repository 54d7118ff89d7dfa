/*
 * Converts the Java-side signing inputs into native form once, in the constructor, and returns
 * them unchanged from each query the native signing process makes. Every query ignores the
 * signature UID, so one instance answers the same way for every signature. The hash algorithm
 * query always returns null. The encryption algorithm and appearance stay null when no provider or
 * appearance is given.
 */
package com.pspdfkit.signatures.signers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.jni.NativeDocumentSignerDataSource;
import com.pspdfkit.internal.jni.NativeEncryptionAlgorithm;
import com.pspdfkit.internal.jni.NativeHashAlgorithm;
import com.pspdfkit.internal.jni.NativeSignatureAppearance;
import com.pspdfkit.internal.jni.NativeSignatureBiometricProperties;
import com.pspdfkit.internal.LicenseManager;
import com.pspdfkit.internal.EnumMapper;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.EncryptionAlgorithm;
import com.pspdfkit.signatures.SignatureAppearance;
import com.pspdfkit.signatures.SignatureException;
import provider.SignatureProvider;

import java.io.IOException;

/**
 * Special data source that returns correct signing properties to the native signing process.
 */
public final class SignerDataSource extends NativeDocumentSignerDataSource {

    /**
     * Always assigned in the constructor, even when no biometric data was given; in that case the
     * mapper receives null.
     */
    private final NativeSignatureBiometricProperties nativeBiometricProperties;

    private final Integer estimatedSignatureSize;

    /**
     * Left null when no signature provider is supplied, so signatureEncryptionAlgorithm then
     * reports no algorithm.
     */
    private NativeEncryptionAlgorithm nativeEncryptionAlgorithm;

    private NativeSignatureAppearance nativeSignatureAppearance;

    /**
     * @param signatureProvider object providing the signing logic.
     * @param signatureAppearance customized signature appearance or null when the default one should be used.
     * @param biometricSignatureData biometric data object or null when no biometric data should be used during the signing.
     * @param estimatedSignatureSize estimated size of the resulting signature, or null.
     */
    public SignerDataSource(
            final @Nullable SignatureProvider signatureProvider,
            final @Nullable SignatureAppearance signatureAppearance,
            final @Nullable BiometricSignatureData biometricSignatureData,
            final @Nullable Integer estimatedSignatureSize) {
        // When a provider is given, its encryption algorithm must be non-null, or checkNotNull
        // fails construction.
        if (signatureProvider != null) {
            final EncryptionAlgorithm encryptionAlgorithm = signatureProvider.getEncryptionAlgorithm();
            Preconditions.checkNotNull(encryptionAlgorithm,
                    "Signature provider returned null when asked for encryption algorithm.");
            nativeEncryptionAlgorithm = EnumMapper.toNativeEncryptionAlgorithm(encryptionAlgorithm);
        }

        if (signatureAppearance != null) {
            try {
                // Building the native appearance uses the license manager's context. An
                // IOException here is wrapped in SignatureException, so construction fails rather
                // than continuing without an appearance.
                nativeSignatureAppearance = EnumMapper.toNativeSignatureAppearance(LicenseManager.getContext(), signatureAppearance);
            } catch (IOException e) {
                throw new SignatureException(e);
            }
        }

        nativeBiometricProperties = EnumMapper.toNativeBiometricProperties(biometricSignatureData);
        // Stored as given; null means no size estimate is offered.
        this.estimatedSignatureSize = estimatedSignatureSize;
    }

    @Nullable
    @Override
    public NativeSignatureAppearance signatureAppearance(final @NonNull String signatureUid) {
        return nativeSignatureAppearance;
    }

    @Nullable
    @Override
    public NativeSignatureBiometricProperties signatureBiometricProperties(final @NonNull String signatureUid) {
        return nativeBiometricProperties;
    }

    @Nullable
    @Override
    public NativeHashAlgorithm signatureHashAlgorithm(final @NonNull String signatureUid) {
        // No preferred hash algorithm is given.
        return null;
    }

    @Nullable
    @Override
    public NativeEncryptionAlgorithm signatureEncryptionAlgorithm(final @NonNull String signatureUid) {
        return nativeEncryptionAlgorithm;
    }

    @Override
    public Integer signatureEstimatedSize(@NonNull String s) {
        // Returns the constructor's estimate for every signature, or null when none was given.
        return estimatedSignatureSize;
    }
}

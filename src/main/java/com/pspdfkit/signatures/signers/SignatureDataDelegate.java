/*
 * Takes data from the native signing process and maps the native hash algorithm to the Java one.
 * It then asks the SignatureProvider to sign the bytes and reports the result to the native
 * callback. Each path ends in exactly one complete call: true with the signature on success, or
 * false with an empty byte array when the mapping fails, the provider returns null, or it throws.
 */
package com.pspdfkit.signatures.signers;

import androidx.annotation.NonNull;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.jni.NativeAsyncSignatureCallback;
import com.pspdfkit.internal.jni.NativeDocumentSignerDelegate;
import com.pspdfkit.internal.jni.NativeHashAlgorithm;
import com.pspdfkit.internal.EnumMapper;
import com.pspdfkit.signatures.HashAlgorithm;
import com.pspdfkit.utils.PdfLog;
import provider.SignatureProvider;

/**
 * Forwards data to be signed back to the Java {@link SignatureProvider}.
 */
public final class SignatureDataDelegate extends NativeDocumentSignerDelegate {

    @NonNull private final SignatureProvider signatureProvider;

    public SignatureDataDelegate(final @NonNull SignatureProvider signatureProvider) {
        // Fails fast on a null provider, so signData can call the provider without a null check.
        Preconditions.checkArgumentNotNull(signatureProvider, "signatureProvider");
        this.signatureProvider = signatureProvider;
    }

    @Override
    public void signData(@NonNull byte[] bytes, @NonNull NativeHashAlgorithm nativeHashAlgorithm, @NonNull NativeAsyncSignatureCallback nativeAsyncSignatureCallback) {
        // The mapper can yield null for a native algorithm that has no Java counterpart, which the
        // branch below handles.
        final HashAlgorithm hashAlgorithm = EnumMapper.toHashAlgorithm(nativeHashAlgorithm);

        if (hashAlgorithm == null) {
            PdfLog.e("PSPDFKit.Signatures", new IllegalStateException(
                    "No matching HashAlgorithm found for NativeHashAlgorithm " + nativeHashAlgorithm.name()), null);
            // Completes the callback with failure instead of throwing, and returns before the
            // provider is consulted.
            nativeAsyncSignatureCallback.complete(false, new byte[0]);
            return;
        }
        try {
            byte[] signature = signatureProvider.signData(bytes, hashAlgorithm);
            if (signature == null) {
                PdfLog.e("PSPDFKit.Signatures", "SignatureProvider returned a null signature.");
                nativeAsyncSignatureCallback.complete(false, new byte[] {});
            } else {
                nativeAsyncSignatureCallback.complete(true, signature);
            }
        } catch (Exception e) {
            // Any exception from the provider is logged and turned into a failed completion
            // instead of reaching the caller of signData.
            PdfLog.e("PSPDFKit.Signatures", e, "SignatureProvider threw exception while signing data.");
            nativeAsyncSignatureCallback.complete(false, new byte[0]);
        }
    }
}

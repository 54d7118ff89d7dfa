package com.pspdfkit.signatures.signers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.SignatureAppearance;
import com.pspdfkit.signatures.SignatureMetadata;
import contents.SignatureContents;

import java.io.OutputStream;

/**
 * Class containing various signature options used by signing process.
 */
public final class SignerOptions {

    /**
     * Document signature form field which should be used to generate the signature.
     */
    @NonNull
    public final FormField signatureFormField;

    /**
     * The destination stream into which we should write the signed document.
     */
    @NonNull
    public final OutputStream destination;

    /**
     * Optional biometric signature data.
     */
    @Nullable
    public final BiometricSignatureData biometricSignatureData;

    /**
     * Optional custom signature appearance.
     */
    @Nullable
    public final SignatureAppearance signatureAppearance;

    /**
     * Optional signature metadata.
     */
    @Nullable
    public final SignatureMetadata signatureMetadata;

    /**
     * Optional custom signature contents.
     */
    @Nullable
    public final SignatureContents signatureContents;

    /**
     * An optional estimated signature size used during the signing process.
     */
    @Nullable
    public final Integer estimatedSignatureSize;

    /**
     * Only reachable through SignerOptionsBuilder. All fields are final, so an instance does not
     * change after build.
     */
    private SignerOptions(final @NonNull FormField signatureFormField,
                          final @NonNull OutputStream destination,
                          final @Nullable BiometricSignatureData biometricSignatureData,
                          final @Nullable SignatureAppearance signatureAppearance,
                          final @Nullable SignatureMetadata signatureMetadata,
                          final @Nullable SignatureContents signatureContents,
                          final @Nullable Integer estimatedSignatureSize) {
        // This repeats the builder's rule as a final guard: custom signature contents and
        // biometric signature data are mutually exclusive, and either one may be null.
        Preconditions.requireTrue("signatureContents and biometricSignatureData can't be used together.",
                signatureContents == null || biometricSignatureData == null);

        this.signatureFormField = signatureFormField;
        this.destination = destination;
        this.biometricSignatureData = biometricSignatureData;
        this.signatureAppearance = signatureAppearance;
        this.signatureMetadata = signatureMetadata;
        this.signatureContents = signatureContents;
        this.estimatedSignatureSize = estimatedSignatureSize;
    }

    /**
     * The form field and destination are fixed at construction. Every optional value stays null
     * until its setter is called.
     */
    public static final class SignerOptionsBuilder {
        private final FormField signatureFormField;
        private final OutputStream destination;
        private BiometricSignatureData biometricSignatureData;
        private SignatureAppearance signatureAppearance;
        private SignatureMetadata signatureMetadata;
        private SignatureContents signatureContents;
        private Integer estimatedSignatureSize;

        /**
         * Construct builder with required arguments.
         * @param signatureFormField A document signature form field which should be used to generate the signature.
         * @param destination The destination stream into which to write the signed document.
         */
        public SignerOptionsBuilder(final @NonNull FormField signatureFormField, final @NonNull OutputStream destination) {
            Preconditions.checkArgumentNotNull(signatureFormField, "signatureFormField");
            Preconditions.checkArgumentNotNull(destination, "destination");

            this.signatureFormField = signatureFormField;
            this.destination = destination;
        }

        /**
         * Construct this builder from already existing {@link SignerOptions}, with a new destination.
         * @param signerOptions The signer options to clone.
         * @param destination The destination stream into which to write the signed document.
         */
        public SignerOptionsBuilder(final @NonNull SignerOptions signerOptions, final @NonNull OutputStream destination) {
            // Every optional value is copied, so the result differs from the source only in its
            // destination. The mutual-exclusion rule already holds for the copied pair.
            Preconditions.checkArgumentNotNull(signerOptions, "signerOptions");

            this.signatureFormField = signerOptions.signatureFormField;
            this.destination = destination;
            this.biometricSignatureData = signerOptions.biometricSignatureData;
            this.signatureAppearance = signerOptions.signatureAppearance;
            this.signatureMetadata = signerOptions.signatureMetadata;
            this.signatureContents = signerOptions.signatureContents;
            this.estimatedSignatureSize = signerOptions.estimatedSignatureSize;
        }

        /**
         * Null is always accepted, so a field can be cleared before the other one is set. For
         * example, with contents set, biometricSignatureData(null) passes, but
         * biometricSignatureData(data) throws until signatureContents(null) is called.
         */
        public SignerOptionsBuilder biometricSignatureData(@Nullable final BiometricSignatureData biometricSignatureData) {
            Preconditions.requireTrue("Can't set biometric signature data when custom signature contents are used.",
                    biometricSignatureData == null || signatureContents == null);
            this.biometricSignatureData = biometricSignatureData;
            return this;
        }

        public SignerOptionsBuilder signatureAppearance(@Nullable final SignatureAppearance signatureAppearance) {
            this.signatureAppearance = signatureAppearance;
            return this;
        }

        public SignerOptionsBuilder signatureMetadata(@Nullable final SignatureMetadata signatureMetadata) {
            this.signatureMetadata = signatureMetadata;
            return this;
        }

        /**
         * This mirrors the biometric check, so the two values can't be combined whichever setter
         * runs first.
         */
        public SignerOptionsBuilder signatureContents(@Nullable final SignatureContents signatureContents) {
            Preconditions.requireTrue("Custom signature contents can't be used together with biometric signature data",
                    biometricSignatureData == null || signatureContents == null);
            this.signatureContents = signatureContents;
            return this;
        }

        /**
         * Null means no estimate is given to the signing process.
         */
        public SignerOptionsBuilder estimatedSignatureSize(@Nullable final Integer estimatedSignatureSize) {
            this.estimatedSignatureSize = estimatedSignatureSize;
            return this;
        }

        /**
         * Each call creates a new SignerOptions from the current builder state, so the builder can
         * be reused after changing a setter.
         */
        public SignerOptions build() {
            return new SignerOptions(
                    signatureFormField,
                    destination,
                    biometricSignatureData,
                    signatureAppearance,
                    signatureMetadata,
                    signatureContents,
                    estimatedSignatureSize);
        }
    }
}

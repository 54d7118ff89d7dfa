package com.pspdfkit.signatures.signers

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.forms.FormField
import com.pspdfkit.internal.CertificateConverter
import com.pspdfkit.internal.EnumMapper
import com.pspdfkit.internal.LicenseManager
import com.pspdfkit.internal.OutputStreamDataSink
import com.pspdfkit.internal.Preconditions
import com.pspdfkit.internal.SchedulerProvider
import com.pspdfkit.internal.SignatureContentsSource
import com.pspdfkit.internal.jni.NativeDataSink
import com.pspdfkit.internal.jni.NativeDocumentSignatureMetadata
import com.pspdfkit.internal.jni.NativeDocumentSigner
import com.pspdfkit.internal.jni.NativeDocumentSignerCallback
import com.pspdfkit.internal.jni.NativeDocumentSignerStatus
import com.pspdfkit.internal.jni.NativeFilterSubtype
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeX509Certificate
import com.pspdfkit.signatures.FilterSubtype
import com.pspdfkit.signatures.SignatureException
import com.pspdfkit.signatures.SigningErrorCode
import contents.SignatureContents
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import providers.SignatureProvider

import java.io.OutputStream
import java.security.cert.X509Certificate

/**
 * Base class for form field signers. Provides generic methods to sign document form fields in a
 * document.
 */
abstract class BaseFormFieldSigner {
    /** Specifies the filter name of a signature dictionary */
    val filterSubtype: FilterSubtype

    /** Specifies the name of the person or authority signing the document. */
    val displayName: String

    /**
     * When no subtype is given, the signer defaults to ADOBE_PKCS7_DETACHED.
     */
    constructor(displayName: String) : this(displayName, FilterSubtype.ADOBE_PKCS7_DETACHED)

    constructor(displayName: String, filterSubtype: FilterSubtype) {
        // This rejects a null displayName passed from Java callers, which bypass Kotlin's non-null
        // type.
        Preconditions.ensureNotNull(displayName, "displayName")
        this.displayName = displayName
        this.filterSubtype = filterSubtype
    }

    /**
     * Checks if signing is allowed based on available license features. Override this method to
     * change the required feature.
     */
    open fun checkDigitalSignatureLicense() {
        // Each public signing entry point calls this first. Subclasses can override it to require
        // a different feature.
        if (!LicenseManager.getLicense().hasFeature(NativeLicenseFeatures.DIGITAL_SIGNATURES)) {
            throw InvalidPSPDFKitLicenseException(
                "Signing form fields requires digital signature feature in your license!"
            )
        }
    }

    /**
     * Signs the signature form field described by the given [SignerOptions]. The certificates and
     * the signature provider are requested through [prepareSigningParameters].
     *
     * @param signerOptions [SignerOptions] for controlling the signer behavior.
     */
    open fun signFormFieldAsync(signerOptions: SignerOptions): Completable {
        // The license check runs when this method is called, before any subscription, so a missing
        // feature throws on the caller's thread instead of arriving through the Completable.
        checkDigitalSignatureLicense()
        return Completable
            .create { emitter ->
                try {
                    // The default prepareSigningParameters does nothing, so unless a subclass
                    // calls one of the callback methods, the emitter is never signalled and the
                    // returned Completable neither completes nor fails.
                    prepareSigningParameters(
                        object : SigningParametersCallback {
                            private fun doSignWithCerts(
                                signatureProvider: SignatureProvider,
                                options: SignerOptions,
                                list: ArrayList<NativeX509Certificate>,
                                signingEmitter: CompletableEmitter,
                            ) {
                                // Each signing call creates its own native signer, configured with
                                // this signer's subfilter and a data source built from the
                                // options.
                                val signer = NativeDocumentSigner.create()
                                signer.setSubfilter(
                                    EnumMapper.convert(NativeFilterSubtype::class.java, filterSubtype),
                                )
                                signer.setDataSource(
                                    SignerDataSource(
                                        signatureProvider,
                                        options.signatureAppearance,
                                        options.biometricSignatureData,
                                        options.estimatedSignatureSize,
                                    ),
                                )
                                // Metadata is passed as null when the options carry none.
                                signer.signFormElementAsync(
                                    options.signatureFormField.internal.nativeFormField,
                                    list,
                                    OutputStreamDataSink(options.destination),
                                    options
                                        .signatureMetadata
                                        ?.let {
                                            NativeDocumentSignatureMetadata(
                                                it.signersName(),
                                                it.signatureReason(),
                                                it.signatureLocation(),
                                            )
                                        },
                                    SignatureDataDelegate(signatureProvider),
                                    nativeDocumentSignerCallback(signingEmitter),
                                )
                            }

                            override fun onSigningParametersReady(
                                signatureProvider: SignatureProvider,
                                certificate: X509Certificate,
                            ) {
                                // A single certificate is wrapped in a one-element array, so both
                                // overloads share the same validation and conversion path.
                                onSigningParametersReady(signatureProvider, arrayOf(certificate))
                            }

                            override fun onSigningParametersReady(
                                signatureProvider: SignatureProvider,
                                certificates: Array<X509Certificate>,
                            ) {
                                try {
                                    // These checks run inside the try, so a null argument reaches
                                    // the subscriber as a SignatureException and is not thrown
                                    // into the code calling the callback.
                                    Preconditions.requireArgumentNotNull(certificates, "certificateChain", null)
                                    val signatureFormField = signerOptions.signatureFormField
                                    Preconditions.requireArgumentNotNull(signatureFormField, "signatureFormField", null)
                                    val destination = signerOptions.destination
                                    Preconditions.requireArgumentNotNull(destination, "destination", null)
                                    val list = ArrayList<NativeX509Certificate>()
                                    for (certificate in certificates) {
                                        // Certificate order is kept: the first entry is the
                                        // signing certificate and the rest of the chain follows
                                        // it.
                                        list.add(CertificateConverter.toNativeCertificate(certificate, true))
                                    }
                                    // The emitter captured from the outer Completable.create is
                                    // passed on, so native completion is reported to the original
                                    // subscriber.
                                    doSignWithCerts(signatureProvider, signerOptions, list, emitter)
                                } catch (e: Exception) {
                                    // Signalling a disposed emitter would send the error to the
                                    // RxJava global error handler as undeliverable, so errors
                                    // after disposal are dropped here.
                                    if (!emitter.isDisposed) {
                                        emitter.onError(SignatureException(e))
                                    }
                                }
                            }
                        },
                    )
                } catch (e: Exception) {
                    // Exceptions thrown synchronously by prepareSigningParameters are wrapped in
                    // SignatureException, the same way as errors raised inside the callback.
                    if (!emitter.isDisposed) {
                        emitter.onError(SignatureException(e))
                    }
                }
            }.subscribeOn((LicenseManager.getSchedulerProvider() as SchedulerProvider).getBackgroundScheduler())
    }

    /**
     * Blocking variant of [signFormFieldAsync]. Must not be called from the main thread.
     *
     * @param signerOptions [SignerOptions] for controlling the signer behavior.
     */
    fun signFormField(signerOptions: SignerOptions) {
        (LicenseManager.getSchedulerProvider() as SchedulerProvider)
            .ensureNotOnMainThread("signFormField() may not be called from the main thread.")
        // blockingAwait rethrows any error from the Completable on this thread. Because it blocks,
        // it is guarded against use on the main thread.
        signFormFieldAsync(signerOptions).blockingAwait()
    }

    /**
     * Exports the document prepared for signing with the provided signature, secures it and saves
     * the information necessary to complete the signature placeholder.
     *
     * @param signatureFormField The signature form field that was prepared for signing.
     * @param signatureContents Signature data and container information.
     * @param signatureStream Stream where signed document will be written to.
     */
    fun embedSignatureInFormFieldAsync(
        signatureFormField: FormField?,
        signatureContents: SignatureContents?,
        signatureStream: OutputStream?,
    ): Completable {
        checkDigitalSignatureLicense()
        // Null arguments throw right away on the caller's thread, before a Completable is created.
        // The exception messages are "signatureFormField", "contents" and "destination".
        if (signatureFormField == null) {
            throw NullPointerException("signatureFormField")
        }
        if (signatureContents == null) {
            throw NullPointerException("contents")
        }
        if (signatureStream == null) {
            throw NullPointerException("destination")
        }
        return Completable
            .create { emitter ->
                embedSignatureInFormFieldBody(
                    signatureFormField,
                    signatureContents,
                    signatureStream,
                    emitter,
                )
            }.subscribeOn((LicenseManager.getSchedulerProvider() as SchedulerProvider).getBackgroundScheduler())
    }

    /**
     * Use this method to prepare the form signature for signing. The signature form field will be
     * locked after this call, so any additional options have to be provided before this call.
     * Signing will be still required to complete the process, as after this method is called the
     * document data will be prepared for signing. After this method is called, the provided
     * [SignatureContents] will be used to prepare the document.
     *
     * @param signerOptions [SignerOptions] for controlling the signer behavior; its signature
     * contents must be set.
     */
    fun prepareFormFieldForSigningAsync(signerOptions: SignerOptions?): Completable {
        checkDigitalSignatureLicense()
        // Both null checks throw synchronously. The body later reads signatureContents from
        // signerOptions again, so it must still be set at subscription time.
        if (signerOptions == null) {
            throw NullPointerException("Signer options may not be null.")
        }
        val signatureContents = signerOptions.signatureContents
        if (signatureContents == null) {
            throw NullPointerException("Signature contents may not be null.")
        }
        return Completable
            .create { emitter ->
                prepareFormFieldForSigningBody(signerOptions, emitter)
            }.subscribeOn((LicenseManager.getSchedulerProvider() as SchedulerProvider).getBackgroundScheduler())
    }

    /**
     * Prepare data for sign document, if special steps on device are needed.
     * Override this method to prepare your signer.
     */
    open fun prepareSigningParameters(signingParametersCallback: SigningParametersCallback) {}

    private fun prepareFormFieldForSigningBody(
        signerOptions: SignerOptions,
        emitter: CompletableEmitter,
    ) {
        val signer = NativeDocumentSigner.create()
        signer.setSubfilter(EnumMapper.convert(NativeFilterSubtype::class.java, filterSubtype))
        signer.setDataSource(
            SignerDataSource(
                null,
                signerOptions.signatureAppearance,
                null,
                signerOptions.estimatedSignatureSize,
            ),
        )
        // Preparing uses no signature provider and no biometric data. Only the appearance and the
        // estimated size are used, and the signature bytes come from the options'
        // SignatureContents.
        signer.prepareFormFieldToBeSigned(
            signerOptions.signatureFormField.internal.nativeFormField,
            SignatureContentsSource(signerOptions.signatureContents),
            OutputStreamDataSink(signerOptions.destination),
            signerOptions
                .signatureMetadata
                ?.let {
                    NativeDocumentSignatureMetadata(
                        it.signersName(),
                        it.signatureReason(),
                        it.signatureLocation(),
                    )
                },
            nativeDocumentSignerCallback(emitter),
        )
    }

    private fun embedSignatureInFormFieldBody(
        signatureFormField: FormField,
        signatureContents: SignatureContents,
        signatureStream: OutputStream,
        emitter: CompletableEmitter,
    ) {
        val signer = NativeDocumentSigner.create()
        signer.setSubfilter(EnumMapper.convert(NativeFilterSubtype::class.java, filterSubtype))
        // No data source is set here. The signature bytes come only from the given
        // SignatureContents.
        signer.embedSignatureContentsInFormField(
            signatureFormField.internal.nativeFormField,
            SignatureContentsSource(signatureContents),
            OutputStreamDataSink(signatureStream),
            nativeDocumentSignerCallback(emitter),
        )
    }

    /**
     * All three signing paths share this callback, which reports each native result to the given
     * emitter exactly as its status dictates.
     */
    private fun nativeDocumentSignerCallback(emitter: CompletableEmitter): NativeDocumentSignerCallback =
        object : NativeDocumentSignerCallback() {
            override fun complete(
                status: NativeDocumentSignerStatus,
                signatureStream: NativeDataSink?,
                error: String?,
                unusedExportedPages: ArrayList<Long>?,
            ) {
                // Only SIGNED counts as success. Every other status is mapped to a
                // SigningErrorCode, and the native error text is kept. The returned sink and page
                // list are not used.
                if (status == NativeDocumentSignerStatus.SIGNED) {
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                } else if (!emitter.isDisposed) {
                    emitter.onError(convertToSigningFailedException(status, error))
                }
            }
        }

    /** Maps native signer error codes to appropriate [SignatureException]s. */
    private fun convertToSigningFailedException(
        status: NativeDocumentSignerStatus,
        error: String?,
    ): SignatureException =
        SignatureException(
            EnumMapper.convert(SigningErrorCode::class.java, status),
            error,
        )

    /** Callback for passing along signing parameters to the signer. */
    interface SigningParametersCallback {
        /**
         * Called when user is ready to receive signature parameters.
         *
         * @param manualSignatureProvider Provides manual signing capabilities in case custom
         * signature is used.
         * @param certificate Certificate to be used for signing.
         */
        fun onSigningParametersReady(
            manualSignatureProvider: SignatureProvider,
            certificate: X509Certificate,
        )

        /**
         * Called when user is ready to receive signature parameters.
         *
         * @param manualSignatureProvider Provides manual signing capabilities in case custom
         * signature is used.
         * @param certificates An array of certificates (chain starting with the actual certificate
         * to be used for signing) to be used for signing.
         */
        fun onSigningParametersReady(
            manualSignatureProvider: SignatureProvider,
            certificates: Array<X509Certificate>,
        )
    }
}

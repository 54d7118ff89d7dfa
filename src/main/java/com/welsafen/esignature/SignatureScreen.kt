package com.welsafen.esignature

import androidx.fragment.app.Fragment
import com.welsafen.commons.viewmodel.UiState
import com.welsafen.esignature.api.usecase.FetchSignatureInfoUseCase.ErrorType
import com.welsafen.esignature.fragments.SignatureAgreementFragment
import com.welsafen.esignature.fragments.SignatureCompletedFragment
import com.welsafen.esignature.fragments.SignatureConfirmationFragment
import com.welsafen.esignature.fragments.SignatureErrorFragment
import com.welsafen.esignature.fragments.SignatureProgressFragment
import com.welsafen.esignature.fragments.pdf.SignatureCompletedPdfFragment
import com.welsafen.esignature.fragments.pdf.SignatureSignPdfFragment
import java.io.File
import esignature.model.SignatureInfo

/**
 * Lets the long formsToFill line and its doc comment exceed the line length limit.
 */
@Suppress("MaxLineLength")
internal sealed class SignatureScreen(val fragmentClass: Class<out Fragment>) : UiState {
    /**
     * Data object signifying that the signature process is completed with success.
     */
    internal data object CompletedScreen : SignatureScreen(SignatureCompletedFragment::class.java) {
        /**
         * Replaces the data object's default label, which would be the object name.
         */
        override fun toString() = "Completed"
    }

    /**
     * Data class representing that the signature process is not available for the given user.
     * @param isExternalUser indicates whether the user is an external user.
     */
    internal data class FeatureUnavailableScreen(val isExternalUser: Boolean) : SignatureScreen(
        fragmentClass = SignatureErrorFragment::class.java
    ) {
        /**
         * Uses the same error fragment as the failure screens; only the flag in the label tells it
         * apart.
         */
        override fun toString() = "FeatureUnavailable(isExternalUser=$isExternalUser)"
    }

    /**
     * Sealed class representing screens that were specifically made for the signing process
     */
    internal sealed class SigningScreen(fragmentClass: Class<out Fragment>) : SignatureScreen(fragmentClass) {

        // Data object signifying that the signing process is still in progress.
        data object SigningProgressState : SigningScreen(SignatureProgressFragment::class.java) {
            /**
             * Four progress screens all print "Progress", so the label alone can't tell which flow
             * a state belongs to. Compare by type when that matters.
             */
            override fun toString() = "Progress"
        }

        // Data class representing that an error has occurred during in the signing process.
        data class SigningErrorState(val errorType: ErrorType) : SigningScreen(SignatureErrorFragment::class.java) {
            /**
             * Unlike the other error screens, the label includes the error type.
             */
            override fun toString() = "Error(errorType=$errorType)"
        }

        // Data Object signifying that is ready to pick a digital signature style.
        data object SigningOkState : SigningScreen(SignatureAgreementFragment::class.java) {
            /**
             * Short label for the screen where a signature style is picked.
             */
            override fun toString() = "Ok"
        }

        /**
         * Sealed class representing the status screens of the signing process.
         */
        internal sealed class SigningStatus(fragmentClass: Class<out Fragment>) : SigningScreen(fragmentClass) {

            // Data object signifying that the signing process is still in progress.
            data object SigningStatusProgress : SigningStatus(SignatureProgressFragment::class.java) {
                /**
                 * Same "Progress" label as SigningProgressState, but this is a different object
                 * that is never equal to it.
                 */
                override fun toString() = "Progress"
            }

            // Data object signifying that an error has occurred during the signing process.
            data object SigningStatusError : SigningStatus(SignatureErrorFragment::class.java) {
                /**
                 * Prints "Error", like SignDocumentResultError, with no error type attached.
                 */
                override fun toString() = "Error"
            }
        }
    }

    /**
     * Sealed class representing screens that are specifically made for the sign document process
     */
    internal sealed class SignDocumentScreen(fragmentClass: Class<out Fragment>) : SignatureScreen(fragmentClass) {

        // Data object representing that the signing process completed successfully with a signature confirmation.
        data object SignedConfirmationState : SigningScreen(SignatureConfirmationFragment::class.java) {
            /**
             * This object extends SigningScreen, so a check for SigningScreen matches it and a
             * check for SignDocumentScreen does not.
             */
            override fun toString() = "Signed"
        }

        /**
         * Sealed class representing different screens on the process of the sign document.
         * @property file the PDF file associated with this screen.
         */
        internal sealed class PdfScreen(val file: File, fragmentClass: Class<out Fragment>) :
            SignDocumentScreen(fragmentClass) {
            /**
             * It signifies that the signing process completed successfully. The signed document is ready to be
             * viewed.
             * @param fileToView is the file that have to be presented to the user.
             */
            internal data class PdfCompletedScreen(val fileToView: File) : PdfScreen(
                file = fileToView,
                fragmentClass = SignatureCompletedPdfFragment::class.java
            ) {
                /**
                 * Adds the file to the "Completed" label so it differs from CompletedScreen's.
                 */
                override fun toString() = "Completed(fileToView=$fileToView)"
            }

            /**
             * Represents the result of sign document when the document is ready to be signed
             * @param fileToSign is the file that has to be presented to user in order to be signed
             * @param signatureInfo is the signature information of the document
             * @param formFields is the list of form fields that the uer needs to fill in order to complete the process
             * @param formFieldsValue is the map of [formFields] ids to their respective value
             * @param signButtonProgress indicates if the sign button shows a progress indicator
             */
            internal data class PdfSignScreen(
                val fileToSign: File,
                val signatureInfo: SignatureInfo,
                val formFields: List<FormField>,
                val formFieldsValue: Map<String, FieldValue<*>> = emptyMap(),
                val signButtonProgress: Boolean = false
            ) : PdfScreen(
                file = fileToSign,
                fragmentClass = SignatureSignPdfFragment::class.java
            ) {
                /**
                 * Returns a list of unfilled and required form fields.
                 *
                 * @return A sorted [List] of [FormField] objects that are marked as required and have no filled value in the [formFieldsValue] map.
                 */
                fun formsToFill(): List<FormField> = formFields.filter { it.required && formFieldsValue[it.id]?.isNotFilled != false }.sort()

                /**
                 * Every property goes into the label, including the whole form field list and
                 * value map, so the string grows with the number of fields.
                 */
                override fun toString() =
                    "Sign(fileToSign=$fileToSign, signatureInfo=$signatureInfo, formFields=$formFields, " +
                        "formFieldsValue=$formFieldsValue, signButtonProgress=$signButtonProgress)"
            }
        }

        /**
         * Sealed class representing different screens on the process of the sign document.
         */
        internal sealed class SignDocumentStatus(fragmentClass: Class<out Fragment>) : SignDocumentScreen(fragmentClass) {

            // Data object signifying that the signature process is still in progress.
            data object SignDocumentProgress : SignDocumentStatus(SignatureProgressFragment::class.java) {
                /**
                 * Same "Progress" label as the signing progress screens.
                 */
                override fun toString() = "Progress"
            }

            // Data class representing that an error has occurred during in the signature process.
            data class SignDocumentError(val onSuccess: (File) -> Unit) : SignDocumentStatus(
                SignatureErrorFragment::class.java
            ) {
                /**
                 * Equality and hashCode for this data class compare the lambda by reference, so
                 * two errors built with different lambda instances are never equal. The label
                 * prints the lambda's default string, not anything about the file.
                 */
                override fun toString() = "Error(onSuccess=$onSuccess)"
            }
        }

        /**
         * Sealed class representing different screens on the process of the sign document.
         */
        internal sealed class SignDocumentResult(fragmentClass: Class<out Fragment>) : SignDocumentScreen(
            fragmentClass
        ) {

            // Data object signifying that the signature process is still in progress.
            data object SignDocumentResultProgress : SignDocumentResult(SignatureProgressFragment::class.java) {
                /**
                 * Same "Progress" label as SignDocumentProgress.
                 */
                override fun toString() = "Progress"
            }

            // Data class representing that an error has occurred during in the signature process.
            data object SignDocumentResultError : SignDocumentResult(SignatureErrorFragment::class.java) {
                /**
                 * Prints "Error", like SigningStatusError.
                 */
                override fun toString() = "Error"
            }
        }
    }
}

/*
 * Five singleton upload kinds under a sealed base, for exhaustive when checks.
 */
package ai.options

sealed class UploadOption {
    object PdfUpload : UploadOption()
    object WordUpload : UploadOption()
    object TextUpload : UploadOption()
    object SpreadsheetUpload : UploadOption()
    object SlideUpload : UploadOption()
}

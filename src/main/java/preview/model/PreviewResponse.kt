/*
 * Preview result: URL, MIME type, and whether a preview is available.
 */
package preview.model

data class PreviewResponse(
    val previewUrl: String,
    val mimeType: String,
    val status: PreviewStatus,
)

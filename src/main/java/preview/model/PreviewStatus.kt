/*
 * Preview outcome: either the preview is complete or not available.
 */
package preview.model

enum class PreviewStatus {
    COMPLETE,
    NOT_AVAILABLE,
}

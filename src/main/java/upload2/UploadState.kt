/*
 * Upload states; a new progress item starts as Ready by default.
 */
package upload2

sealed interface UploadState {
    object Idle : UploadState
    object Ready : UploadState
}

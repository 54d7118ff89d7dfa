/*
 * Possible states of a legacy upload, from waiting through finished or error.
 */
package com.welsafen.upload.legacy

enum class UploadStatus {
    WAITING, UPLOADING, PAUSED, CANCELED, FINISHED, ERROR
}

/*
 * Lists three sync action kinds, and declaration order sets each ordinal.
 */
package com.welsafen.upload.legacy

enum class SyncAction {
    DOWNLOAD,
    UPLOAD,
    CHANGED
}

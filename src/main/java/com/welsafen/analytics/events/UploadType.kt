/*
 * Lists the two upload kinds, old and new, as enum values.
 */
package com.welsafen.analytics.events

enum class UploadType {
    OLD_UPLOAD,
    NEW_UPLOAD
}

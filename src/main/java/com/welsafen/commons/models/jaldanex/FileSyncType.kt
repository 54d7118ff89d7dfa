/*
 * Kinds of sync operation, each carrying a fixed integer code.
 */
package com.welsafen.commons.models.jaldanex

enum class FileSyncType(val code: Int) {
    DOWNLOAD(0),
    UPLOAD(1),
    CHANGED(2)
}

/*
 * Holds fileId and uploadId; not a data class, so equality is by reference.
 */
package com.welsafen.mobile.filesync.utils

class FileUploadKey constructor(val fileId: String, val uploadId: String)

/*
 * Holds package constants; only SKIP_CANCELLATION_EXCEPTION is internal, and the private ones are
 * visible in this file alone.
 */
package com.welsafen.upload.manager

import java.util.concurrent.CancellationException

// Log tags
private const val TAG = "FileUploadManager"
private const val CHECKSUM_FAILURE_TAG = "$TAG:CHECKSUM_FAILURE"
private const val UPLOAD_FAILURE_TAG = "$TAG:UPLOAD_FAILURE"

private const val CHUNK_SIZE_1_MB = 1048576L
private const val CHUNK_SIZE_10_MB = 10485760L
private const val CHUNK_SIZE_128_MB = 134217728L
private const val LARGE_FILE_SIZE_1_GB = 1048576000L
private const val FILE_NOT_FOUND_ERROR_MESSAGE = "File not found"
private const val NO_CLOUD_ID = "NO_CLOUD_ID"

/**
 * One shared instance: stopJob cancels with it, and onFailure recognizes it by equality, so the
 * cancelled work is not stored as an error.
 */
internal val SKIP_CANCELLATION_EXCEPTION = CancellationException("Skip cancellation exception")

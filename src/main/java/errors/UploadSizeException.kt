package errors

/**
 * The upload of [size] bytes needs the user's confirmation before it may start.
 */
open class UploadSizeException(val size: Long) : Exception()

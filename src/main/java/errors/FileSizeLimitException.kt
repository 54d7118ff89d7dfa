package errors

/**
 * The upload of [size] bytes over Wi-Fi is above the user's limit.
 */
class FileSizeLimitException(size: Long) : UploadSizeException(size)

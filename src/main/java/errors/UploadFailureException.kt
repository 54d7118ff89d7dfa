package errors

/**
 * The upload of [size] bytes over a cellular connection is above the user's limit.
 */
open class UploadFailureException(size: Long) : UploadSizeException(size) {

    /**
     * The device lacks the local space ([availableSpace] bytes) to stage [filesCount] files of
     * [requiredSpace] bytes. Not a size warning: nothing the user confirms lets it go on.
     */
    class NotEnoughStorageException(val filesCount: Int, val availableSpace: Long, val requiredSpace: Long) : Exception()
}

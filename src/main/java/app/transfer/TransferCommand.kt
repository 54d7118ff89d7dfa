package app.transfer

/**
 * Every command targets one transfer by id; being data classes, same type and id compare equal.
 */
interface TransferCommand {

    val id: String

    /**
     * Progress defaults to 0 when omitted.
     */
    data class Progress(
        override val id: String,
        val progress: Int = 0
    ) : TransferCommand

    data class Waiting(override val id: String) : TransferCommand
    data class Finish(override val id: String) : TransferCommand
    data class Error(override val id: String) : TransferCommand
    data class Pause(override val id: String) : TransferCommand
    data class Resume(override val id: String) : TransferCommand
    data class Cancel(override val id: String) : TransferCommand
    data class Retry(override val id: String) : TransferCommand

    /**
     * These failures carry only the id, no detail.
     */
    data class ChecksumError(override val id: String) : TransferCommand
    data class CopyingCfsFileToPathError(override val id: String) : TransferCommand
    data class InvalidFileDeleteError(override val id: String) : TransferCommand

}

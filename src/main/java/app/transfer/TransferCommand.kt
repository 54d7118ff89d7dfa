/*
 * Defines the commands sent about one transfer; each carries that transfer's id, and all but the
 * progress command hold nothing else, so the type is the whole message.
 */
package app.transfer

interface TransferCommand {

    val id: String

    /**
     * Progress defaults to zero; its range is not checked here.
     */
    data class ProgressCommand(
        override val id: String,
        val progress: Int = 0
    ) : TransferCommand

    data class WaitingCommand(override val id: String) : TransferCommand
    data class FinishCommand(override val id: String) : TransferCommand
    data class ErrorCommand(override val id: String) : TransferCommand
    data class PauseCommand(override val id: String) : TransferCommand
    data class ResumeCommand(override val id: String) : TransferCommand
    data class CancelCommand(override val id: String) : TransferCommand
    data class RetryCommand(override val id: String) : TransferCommand

    /**
     * Step-specific failures, kept apart from the general ErrorCommand.
     */
    data class ChecksumErrorCommand(override val id: String) : TransferCommand
    data class CopyingCfsFileToPathErrorCommand(override val id: String) : TransferCommand
    data class InvalidFileDeleteErrorCommand(override val id: String) : TransferCommand

}

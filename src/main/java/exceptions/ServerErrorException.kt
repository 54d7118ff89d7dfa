package exceptions

/**
 * Stand-in: the first commit has no copy of this class. A failure whose message, taken from the
 * app's own strings, is shown to the user as it is (ActivityErrorHandler shows serverMsg).
 */
class ServerErrorException(val serverMsg: String) : Exception(serverMsg)

package app.chat

/**
 * Entry order matters, because invoke looks entries up by ordinal.
 */
enum class MessageType {
    STARTING_ITEM,
    USER_ACTIONS,
    AI_RESPONSE,
    AI_ERROR_RESPONSE,
    USER_REQUEST;

    companion object {
        // Looks up the entry by its ordinal; throws NoSuchElementException when none matches
        operator fun invoke(ordinal: Int): MessageType = entries.first { it.ordinal == ordinal }
    }
}

/*
 * Lifecycle states of a transfer, each persisted under a string id equal to its name.
 */
package app.transfer

enum class TransferStatus(val id: String) {
    WAITING("WAITING"),
    DELETING_INVALID_FILE("DELETING_INVALID_FILE"),
    COPYING_CFS_FILE_TO_PATH("COPYING_CFS_FILE_TO_PATH"),
    UPLOADING("UPLOADING"),
    PAUSED("PAUSED"),
    CANCELED("CANCELED"),
    FINISHED("FINISHED"),
    ERROR("ERROR");

    companion object {
        /**
         * Unmatched ids, including lowercase ones such as "waiting", map to WAITING instead of
         * throwing.
         */
        fun valueOfById(id: String): TransferStatus {
            for (value in values()) {
                if (value.id == id) {
                    return value
                }
            }
            return WAITING
        }
    }
}

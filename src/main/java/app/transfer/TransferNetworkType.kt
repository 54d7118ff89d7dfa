/*
 * Network a transfer may use, persisted by its string id.
 */
package app.transfer

enum class TransferNetworkType(val id: String) {
    WIFI("WIFI"),
    CELLULAR("CELLULAR"),
    BOTH("BOTH");

    companion object {
        /**
         * An unknown id, such as "MOBILE", falls back to BOTH instead of throwing.
         */
        fun valueOfById(id: String): TransferNetworkType {
            for (value in values()) {
                if (value.id == id) {
                    return value
                }
            }
            return BOTH
        }
    }
}

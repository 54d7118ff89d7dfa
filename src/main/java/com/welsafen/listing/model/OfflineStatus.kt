/*
 * Offline state with codes 0 to 2; invoke maps a code back, throwing for any other.
 */
package com.welsafen.listing.model

enum class OfflineStatus(val value: Int) {
    NOT_OFFLINE(0), UP_TO_DATE(1), OUT_OF_DATE(2);

    companion object {
        operator fun invoke(value: Int): OfflineStatus {
            return entries.first { value == it.value }
        }
    }
}

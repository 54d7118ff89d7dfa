/*
 * Maps each row kind to the int view type that RecyclerView uses, and back again.
 */
package com.welsafen.notifications.paging.adapter

enum class NotificationViewType(val type: Int) {
    GENERAL(1),
    COMMENT(2),
    MOVE_COPY(3),
    SECURE_AND_GOVERN(4);

    companion object {
        /**
         * An unknown id throws rather than returning null.
         */
        operator fun invoke(type: Int) = values()
            .find {
                it.type == type
            }
            ?: throw IllegalArgumentException("Notification view type not supported")
    }
}

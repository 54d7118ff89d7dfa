package com.welsafen.listing

import com.welsafen.listing.model.WelsafenNode

/**
 * View state for a listing. Holds a path (that was requested) and different states possible when loading
 */
sealed class ListingState {

    /**
     * Every state carries the requested path, so consumers can tell which folder a result or
     * failure belongs to.
     */
    abstract val path: String

    data class Loading(override val path: String) : ListingState()

    data class Result(
        override val path: String,
        val items: List<WelsafenNode>,
    ) : ListingState()

    data class Failed(override val path: String) : ListingState()
}

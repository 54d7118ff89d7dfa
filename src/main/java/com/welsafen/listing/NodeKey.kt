package com.welsafen.listing

/**
 * A node is addressed either by id or by path.
 */
sealed class NodeKey {
    data class Id(val id: String): NodeKey()
    data class Path(val path: String): NodeKey()
}

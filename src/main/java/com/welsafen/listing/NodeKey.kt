/*
 * Identifies a node either by its id or by its path.
 */
package com.welsafen.listing

sealed class NodeKey {
    data class NodeId(val id: String): NodeKey()
    data class NodePath(val path: String): NodeKey()
}
